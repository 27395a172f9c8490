/*
 * Loader bookkeeping for one lifecycle holder. The constructor fetches a LoaderViewModel from the
 * given ModelStore once, and the manager forwards dump and refreshLoaders to it. The view model
 * keeps LoaderInfo entries in an IntSparseArray keyed by id and walks them to reset, dump and
 * clear them. LoaderInfo is an ObservableData entry that carries its id and optional arguments,
 * and the static DEBUG flag switches its logging.
 */
package com.solvatec.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LoaderManagerImpl extends BaseLoaderManager {
    /**
     * Shared by every instance and read only by the Log.v calls in LoaderInfo, so turning it on
     * adds start, stop and destroy traces under the LoaderManager tag.
     */
    public static boolean DEBUG = false;
    private static final String TAG = "LoaderManager";
    @NonNull
    public final LifecycleHolder lifecycleOwner;
    @NonNull
    public final LoaderViewModel loaderViewModel;

    public static class LoaderInfo<D> extends ObservableData<D> {
        public LifecycleHolder loaderManager;
        @Nullable
        public Bundle mArgs;
        public int mId;

        @Override
        public void setValue(D d) {
            super.setValue(d);
        }

        @Override
        public void onActive() {
            if (DEBUG) {
                Log.v(LoaderManagerImpl.TAG, "  Starting: " + this);
            }
            throw null;
        }

        @Override
        public void onInactive() {
            if (DEBUG) {
                Log.v(LoaderManagerImpl.TAG, "  Stopping: " + this);
            }
            throw null;
        }

        public void reset() {
        }

        /**
         * The holder reference is cleared on every observer removal, even when other observers
         * remain.
         */
        @Override
        public void removeObserver(@NonNull DataObserver<? super D> observer) {
            super.removeObserver(observer);
            this.loaderManager = null;
        }

        public DataLoader<D> destroy(boolean flag) {
            if (DEBUG) {
                Log.v(LoaderManagerImpl.TAG, "  Destroying: " + this);
            }
            throw null;
        }

        public void dumpInfo(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
            printWriter.print(str);
            printWriter.print("mId=");
            printWriter.print(this.mId);
            printWriter.print(" mArgs=");
            printWriter.println(this.mArgs);
            printWriter.print(str);
            printWriter.print("mLoader=");
            printWriter.println((Object) null);
            new StringBuilder().append(str).append("  ");
            throw null;
        }

        /**
         * Builds a tag such as LoaderInfo{1b6d3586 #3 : ...}} from the identity hash in hex and
         * mId; the manager's toString uses the same shape.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(64);
            sb.append("LoaderInfo{");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" #");
            sb.append(this.mId);
            sb.append(" : ");
            DebugNames.appendShortClassTag(null, sb);
            sb.append("}}");
            return sb.toString();
        }
    }

    public static class LoaderViewModel extends ViewModelBase {
        /**
         * Its oo0o00 method ignores cls and returns a new LoaderViewModel, so the unchecked cast
         * to T holds only when LoaderViewModel.class is requested; oo00o00o hands off to
         * FactoryDefaults.create.
         */
        public static final androidx.lifecycle.ooooooo0.oo0o00 FACTORY = new androidx.lifecycle.ooooooo0.oo0o00() {
            @Override
            public ViewModelBase oo00o00o(Class modelClass, ModelExtras extras) {
                return FactoryDefaults.create(this, modelClass, extras);
            }

            @Override
            @NonNull
            public <T extends ViewModelBase> T oo0o00(@NonNull Class<T> cls) {
                return (T) new LoaderViewModel();
            }
        };
        public boolean created = false;
        public IntSparseArray<LoaderInfo> loaders = new IntSparseArray<>();

        @NonNull
        public static LoaderViewModel getInstance(ModelStore store) {
            return (LoaderViewModel) new androidx.lifecycle.ooooooo0(store, FACTORY).oo00o00o(LoaderViewModel.class);
        }

        public void retainAll() {
            // Size is read once, so entries must not be added or removed while reset runs.
            int size = this.loaders.size();
            for (int i = 0; i < size; i++) {
                this.loaders.valueAt(i).reset();
            }
        }

        public void dumpLoaders(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
            // An empty array prints nothing, not even the header. With prefix "  " and an entry
            // keyed 5, the lines are "  Loaders:" and "    #5: LoaderInfo{...}", and the entry's
            // details get a six-space prefix.
            if (this.loaders.size() > 0) {
                printWriter.print(str);
                printWriter.println("Loaders:");
                String str2 = str + "    ";
                for (int i = 0; i < this.loaders.size(); i++) {
                    LoaderInfo valueAt = this.loaders.valueAt(i);
                    printWriter.print(str);
                    printWriter.print("  #");
                    printWriter.print(this.loaders.keyAt(i));
                    printWriter.print(": ");
                    printWriter.println(valueAt.toString());
                    valueAt.dumpInfo(str2, fileDescriptor, printWriter, strArr);
                }
            }
        }

        @Override
        public void onCleared() {
            // super.onCleared runs before the entries, and the array is emptied only after each
            // destroy(true) call returns.
            super.onCleared();
            int size = this.loaders.size();
            for (int i = 0; i < size; i++) {
                this.loaders.valueAt(i).destroy(true);
            }
            this.loaders.clear();
        }
    }

    public LoaderManagerImpl(@NonNull LifecycleHolder lifecycleHolder, @NonNull ModelStore modelStore) {
        this.lifecycleOwner = lifecycleHolder;
        // The store is used only here; the manager keeps the view model it yields, not the store.
        this.loaderViewModel = LoaderViewModel.getInstance(modelStore);
    }

    @Override
    @Deprecated
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        this.loaderViewModel.dumpLoaders(str, fileDescriptor, printWriter, strArr);
    }

    @Override
    public void refreshLoaders() {
        this.loaderViewModel.retainAll();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        DebugNames.appendShortClassTag(this.lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }
}
