/*
 * Callback that receives progress updates as a float through its single method.
 */
package util.callback;

public interface ProgressListener {

    void onProgress(
            float progress);

}
