/*
 * Callback reporting a typed result, a failure or an error, each tagged with an int type.
 */
package callback;

public interface ResultCallback<T> {
    void onSuccess(T t, int type);

    void onFailure(String msg, int type);

    void onError(String msg, int type);
}
