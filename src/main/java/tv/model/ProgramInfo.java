/*
 * Mutable holder for one programme listing entry: start and end times, title, subtitle,
 * description and image address. All are kept as plain strings with no parsing or validation.
 * Every field is null until its setter runs, and each getter returns whatever was last set.
 */
package tv.model;

public class ProgramInfo {
    /**
     * Times are text as supplied; nothing here checks their format or that start comes before end.
     */
    private String startTime;
    private String endTime;
    private String title;
    private String subtitle;
    private String description;
    private String imageUrl;

    public void reserve(String url) {

    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
