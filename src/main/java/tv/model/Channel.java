/*
 * Holds a channel's name, logo address and stream address; with no setters, a Channel keeps the
 * values given at construction, and the constructor's third argument is not stored.
 */
package tv.model;

public class Channel {
    private String name;
    private String logoUrl;
    private String streamUrl;

    public Channel(String name, String logoUrl, String ignored, String streamUrl) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.streamUrl = streamUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
