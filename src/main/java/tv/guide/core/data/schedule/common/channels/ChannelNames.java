/*
 * Returns the name it is given unchanged, with no conversion and no null check.
 */
package tv.guide.core.data.schedule.common.channels;

public class ChannelNames {
    /**
     * The name shown for a channel; the channel list's names are already display names.
     */
    public static String toDisplayName(String channelName) {
        return channelName;
    }
}
