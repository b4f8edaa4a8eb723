package filters;

/**
 * One cell of the filter grid: its thumbnail, its label and the filter id (an R.id.filterN) that
 * the filter camera receives as "raw".
 */
public final class FilterItem {
    /**
     * All fields are fixed at construction; a changed filter needs a new item.
     */
    public final int drawableRes;
    public final String label;
    public final int rawId;

    public FilterItem(int drawableRes, String label, int rawId) {
        this.drawableRes = drawableRes;
        this.label = label;
        this.rawId = rawId;
    }
}
