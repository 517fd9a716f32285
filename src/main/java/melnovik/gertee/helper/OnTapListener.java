/*
 * Single-method callback that adapters use to pass a row tap to their screen.
 */
package melnovik.gertee.helper;

/**
 * Tap callback of every list adapter; position is the adapter position of the tapped row.
 */
public interface OnTapListener {
    void onTap(int position);
}
