/*
 * Queue contract that negotiates fusion modes; ANY is SYNC | ASYNC, which is 3.
 */
package rx.source;

public interface FuseableSource<T> extends SimpleQueue<T> {

    int requestFusion(int mode);

    int NONE = 0;

    int SYNC = 1;

    int ASYNC = 2;

    int ANY = SYNC | ASYNC;


    int BOUNDARY = 4;

}
