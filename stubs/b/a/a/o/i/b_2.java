/*
 * Glide also has ALL, SOURCE and RESULT.
 */
package b.a.a.o.i;

/** Stand-in for the image loader's disk-cache strategies; each is Glide's strategy of the same name. */
public enum b_2 {
    NONE
}
