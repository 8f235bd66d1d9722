/*
 * Holds the app's fixed channel list and the mapping from channel names to programme-list resource
 * ids. Channel names are the join key: a caller takes a Channel from getChannels, looks its name
 * up in getChannelUrlIds, and passes the resulting id to ProgramRegistry.getPrograms. A channel
 * without an entry yields a null id and so a null list.
 */
package tv.channels;

import tv.model.Channel;

import com.raldeto.tnt.maroc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelCatalog {
    /**
     * Built once at class load by an anonymous ArrayList subclass. It holds eleven channels in
     * insertion order, and getChannels hands out this same mutable list, so a change made by one
     * caller is seen by all later callers.
     */
    private static List<Channel> channels = new ArrayList<Channel>() {{
        // The second argument is the logo address and the fourth the stream address; the third is
        // always empty here and Channel does not store it.
        add(new Channel("Aloula Tv", "http://wikipedia.ma/wp-content/uploads/2015/06/al_aoula.png","", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/al_aoula_inter/hls_snrt/al_aoula_inter-avc1_1500000=4-mp4a_130400_qad=1.m3u8"));
        add(new Channel("Maroc 2M", "https://upload.wikimedia.org/wikipedia/fr/thumb/a/ac/2M_Logo.svg/1200px-2M_Logo.svg.png", "", "http://www.elahmad.com/tv/vlc/player_glarab.php?id=m2morocco"));
        add(new Channel("Arryadia","http://wikipedia.ma/wp-content/uploads/2015/06/Arryadia-logo-520x245.jpg", "", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/arriadia/hls_snrt/arriadia-avc1_1500000=4-mp4a_130400_qad=1.m3u8"));
        add(new Channel("Athaqafia Tv","http://www.snrtlive.ma/sites/all/themes/snrtlive/images/athaqafiax2.png", "", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/arrabiaa/hls_snrt/arrabiaa-avc1_400000=2-mp4a_130400_qad=1.m3u8"));
        add(new Channel( "Al maghribia Tv","https://upload.wikimedia.org/wikipedia/fr/5/54/Logo_al_maghribia.png", "", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/al_maghribia_snrt/hls_snrt/al_maghribia_snrt-avc1_400000=2-mp4a_130400_qad=1.m3u8"));
        add(new Channel("Assadissa Tv","https://upload.wikimedia.org/wikipedia/commons/7/7e/Assadissa.png", "", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/assadissa/hls_snrt/assadissa-avc1_400000=2-mp4a_130400_qad=1.m3u8"));
        add(new Channel("Tamazight TV", "https://upload.wikimedia.org/wikipedia/fr/3/36/Tamazight_logo.png", "", "http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/tamazight_tv8_snrt/hls_snrt/tamazight_tv8_snrt-avc1_400000=2-mp4a_130400_qad=1.m3u8"));
        add(new Channel("Medi 1 TV","https://upload.wikimedia.org/wikipedia/fr/c/ca/Medi_1_TV_logo.png", "", "http://streaming.medi1tv.com/live/Medi1tvmaghreb.sdp/playlist.m3u8"));
        add(new Channel("MBC 5","https://1.bp.blogspot.com/-zPcyrPHQXlo/Xb6FZQXNh0I/AAAAAAAADJc/iOczZ4Pzm4oFvGV0I5SDGlP47lGHoyspwCLcBGAsYHQ/s1600/mbc5.jpg", "","https://shls-mbc5-prod.shahid.net/mbc5-prod_8.m3u8"));
        add(new Channel("Téle Maroc", "https://wikipedia.ma/wp-content/uploads/2017/05/images.jpg", "", "https://livestream.com/accounts/27130247/events/8196478/player?width=100&height=540&enableInfoAndActivity=true&defaultDrawer=feed&autoPlay=true&mute=false"));
        add(new Channel("Shada TV", "https://chadatv.com/wp-content/uploads/2018/05/logo-chada-tv.png", "","https://player.infomaniak.com/?channel=7107&player=10132"));
    }};

    /**
     * Keys must equal Channel names exactly, for example "Maroc 2M", and the values are
     * ProgramRegistry keys; only these five channels map to a programme list.
     */
    private final static Map<String, Integer> channelUrlIds = Collections.unmodifiableMap(new HashMap<String, Integer>(){{
        // The map is wrapped unmodifiable, so put on the returned map throws
        // UnsupportedOperationException. A name absent here, such as "Aloula Tv", gives null from
        // get, and ProgramRegistry.getPrograms passes that through as null.
        put("Maroc 2M", R.string.programm_url_maroc_m2);
        put("Arryadia", R.string.programm_url_arryadia);
        put("Athaqafia Tv", R.string.programm_url_athaqafia);
        put("Assadissa Tv", R.string.programm_url_assadissa_tv);
        put("Medi 1 TV", R.string.programm_url_medi1);
    }});

    // Colour per programme category; the resulting map is not kept
    static {
        // Keys are category labels, and each value is a '#' followed by eight hex digits.
        Map<String, String> categoryColors = new HashMap<>();
        categoryColors.put("Jeunesse","#80478dff");
        categoryColors.put("Magazine", "#8047ffb5");
        categoryColors.put("Série/Feuilleton", "#8047fff8");
        categoryColors.put("Météo", "#80ff47f2");
        categoryColors.put("Program court", "#80ff479c");
        categoryColors.put("Jeu", "#80ff4747");
        categoryColors.put("Journal", "#80fffb47");
        categoryColors.put("Série documentaire", "#80f95785");
        categoryColors.put("Film", "#80f957f3");
        categoryColors.put("Documentaire", "#80f9a257");
        categoryColors.put("Emission religieuse", "#80ffd507");
        categoryColors.put("Divertissement", "#80d907ff");
        categoryColors.put("Sport", "#80ff8707");
        // A repeated key replaces the earlier value in a HashMap, so "Sport" ends with this second
        // colour and the map holds 21 entries.
        categoryColors.put("Sport", "#80edd8c2");
        categoryColors.put("Information", "#80edc3c2");
        categoryColors.put("Spectacle", "#80f78d8a");
        categoryColors.put("Téléfilm", "#808ad2f7");
        categoryColors.put("Dessin animé", "#80ea8af7");
        categoryColors.put("Clips", "#80f78ad4");
        categoryColors.put("Téléréalité", "#80d48af7");
        categoryColors.put("Débat", "#807c56f7");
        categoryColors.put("Feuilleton", "#80668cff");
        Collections.unmodifiableMap(categoryColors);
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static List<Channel> getChannels() {
        return channels;
    }

    /**
     * Returns the unmodifiable view built above, the same object on every call.
     */
    public static Map<String, Integer> getChannelUrlIds() {
        return channelUrlIds;
    }
}
