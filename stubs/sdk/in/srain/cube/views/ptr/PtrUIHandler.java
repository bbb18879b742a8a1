// Stand-in for in.srain.cube.views.ptr.PtrUIHandler (Ultra Pull-To-Refresh): a view told of the refresh's steps.
package in.srain.cube.views.ptr;

/**
 * The library's also has onUIPositionChange.
 */
public interface PtrUIHandler {

    /** Back at rest, nothing pulled. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull has started. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    /** The refresh has ended; the header closes after the frame's duration to close. */
    void onUIRefreshComplete(PtrFrameLayout frame);
}
