package filters;

/**
 * Receives the adapter position of the tapped filter.
 */
public interface FilterClickListener {
    /**
     * pos can be RecyclerView.NO_POSITION (-1) if the tap lands during a layout change.
     */
    void onItemClick(int pos);
}
