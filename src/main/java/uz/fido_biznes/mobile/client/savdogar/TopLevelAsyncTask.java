/*
 * Runs a caller-supplied callback on AsyncTask's background thread, but only if the network was
 * available when the task was constructed. A static lock shared by every CustomAsyncTask makes
 * their callbacks run one at a time.
 */
package uz.fido_biznes.mobile.client.savdogar;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class TopLevelAsyncTask {



    public static class CustomAsyncTask extends AsyncTask<Object, Object, Object> {


        private WeakReference<CustomAsyncTask.CallbackFunctionListener> callbackFunctionListener;
        /** Keeps the listener (usually a lambda nothing else holds) alive until the task has run. */
        private final CustomAsyncTask.CallbackFunctionListener listener;

        /**
         * Static, so two tasks on a parallel executor still run their callbacks one after the
         * other.
         */
        private static Object lock = new Object();

        public CustomAsyncTask(CustomAsyncTask.CallbackFunctionListener callbackFunctionListener) {
            this.callbackFunctionListener = new WeakReference<>(callbackFunctionListener);
            this.listener = callbackFunctionListener;
            // Network state is sampled once, on the constructing thread; the assignment is this
            // statement's only effect. AppSettings.Create must have run first.
            if (isAvailableNetwork = AppSettings.isNetworkAvailable()) {

            }
        }

        /**
         * Field initialisers run before the constructor body, so this false does not overwrite the
         * value assigned in the constructor.
         */
        private boolean isAvailableNetwork = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // With no network at construction, the callback is skipped silently; null is returned
            // either way.
            if (isAvailableNetwork) {
                synchronized (lock) {
                    if (callbackFunctionListener != null) {
                        CustomAsyncTask.CallbackFunctionListener listener = callbackFunctionListener.get();
                        if (listener != null) {
                            listener.AsyncCallFunction();
                        }
                    }
                    return null;
                }
            }
            return null;
        }

        /**
         * AsyncCallFunction runs on a background thread, so implementations must not touch views
         * directly.
         */
        public interface CallbackFunctionListener {
            void AsyncCallFunction();
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            synchronized (lock) {
            }
        }

    }


}
