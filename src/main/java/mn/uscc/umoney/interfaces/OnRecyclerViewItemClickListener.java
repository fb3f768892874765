/*
 * Callback that receives the position of the list item that was clicked.
 */
package mn.uscc.umoney.interfaces;

public interface OnRecyclerViewItemClickListener {

	void onRecyclerViewItemClicked(int position);

}
