/*
 * Keeps one programme list per programme-list resource id. Each list is created empty when the
 * class loads, and because the map is static, every ProgramRegistry instance shares it.
 */
package tv.programs;

import tv.model.ProgramInfo;

import com.raldeto.tnt.maroc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramRegistry {
    private final static Map<Integer, List<ProgramInfo>> programLists = new HashMap<>();
    static {
        programLists.put(R.string.programm_url_maroc_m2, new ArrayList<>());
        programLists.put(R.string.programm_url_arryadia,new ArrayList<>());
        programLists.put(R.string.programm_url_athaqafia, new ArrayList<>());
        programLists.put(R.string.programm_url_assadissa_tv, new ArrayList<>());
        programLists.put(R.string.programm_url_medi1,  new ArrayList<>());
    }

    /**
     * Returns the stored list itself, so items added through it persist. A null id, or an id not
     * among the five keys, gives null.
     */
    public List<ProgramInfo> getPrograms(Integer channelUrlId){
        if(channelUrlId!=null) {
             return programLists.get(channelUrlId);
        }
        return null;
    }
}
