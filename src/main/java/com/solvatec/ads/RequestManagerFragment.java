/*
 * Holds a Glide RequestManager for a framework Fragment and links such fragments into a tree, so
 * one manager can reach those of its descendants. On attach, or when a host fragment is set, the
 * fragment registers with the activity-level root from RequestManagerFragments.forActivity by
 * joining that root's child set, and leaves it on detach or destroy. onStart, onStop and onDestroy
 * are forwarded to the ActivityFragmentLifecycle so its listeners follow the fragment. Descendants
 * are found by filtering the root's children through their parent chains.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

@Deprecated
public class RequestManagerFragment extends Fragment {
    public final ActivityFragmentLifecycle lifecycle;
    public final RequestManagerTreeNode requestManagerTreeNode = new FragmentRequestManagerTreeNode();
    @Nullable
    public RequestManager requestManager;

    /**
     * Filled when other fragments registering under this one as their root call addChildFragment.
     */
    public final Set<RequestManagerFragment> childRequestManagerFragments;
    @Nullable
    public RequestManagerFragment parentFragment;

    @Nullable
    public Fragment hostFragment;

    /**
     * The no-argument constructor lets the framework re-create the fragment; the lint suppression
     * covers the one taking a lifecycle.
     */
    public RequestManagerFragment() {
        this(new ActivityFragmentLifecycle());
    }

    @SuppressLint({"ValidFragment"})
    public RequestManagerFragment(@NonNull ActivityFragmentLifecycle lifecycle) {
        this.childRequestManagerFragments = new HashSet<>();
        this.lifecycle = lifecycle;
    }

    public void setRequestManager(@Nullable RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    public RequestManagerTreeNode getRequestManagerTreeNode() {
        return this.requestManagerTreeNode;
    }

    public class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {

        @Override
        @NonNull
        public Set<RequestManager> getDescendants() {
            // Fragments whose request manager is still null are skipped, so the result can be
            // smaller than the descendant set.
            Set<RequestManagerFragment> descendants = RequestManagerFragment.this.getDescendantRequestManagerFragments();
            Set<RequestManager> requestManagers = new HashSet<>(descendants.size());
            Iterator<RequestManagerFragment> iterator = descendants.iterator();

            while (iterator.hasNext()) {
                RequestManagerFragment fragment = iterator.next();
                if (fragment.getRequestManager() != null) {
                    requestManagers.add(fragment.getRequestManager());
                }
            }

            return requestManagers;
        }

        @Override
        public String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }

    }

    @NonNull
    public ActivityFragmentLifecycle getLifecycle() {
        return this.lifecycle;
    }

    public final void addChildFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.add(child);
    }

    public final void removeChildFragment(RequestManagerFragment child) {
        this.childRequestManagerFragments.remove(child);
    }

    @Nullable
    public RequestManager getRequestManager() {
        return this.requestManager;
    }


    @TargetApi(17)
    public final boolean isDescendant(@NonNull Fragment fragment) {
        // Returns true if any ancestor of the given fragment equals this fragment's own parent;
        // e.g. F under P under R with root R: F's parent P fails, then P's parent R matches; a
        // null root never matches.
        Fragment root = this.getParentFragment();

        for (Fragment current = fragment; current.getParentFragment() != null; current = current.getParentFragment()) {
            if (current.getParentFragment().equals(root)) {
                return true;
            }
        }

        return false;
    }

    @TargetApi(17)
    @Nullable
    public final Fragment getParentOrHostFragment() {
        Fragment parent = this.getParentFragment();
        // Falls back to the host set through setHostFragment when the framework reports no parent.
        return parent == null ? this.hostFragment : parent;
    }

    @Override
    public String toString() {
        return super.toString() + "{parent=" + this.getParentOrHostFragment() + "}";
    }

    @TargetApi(17)
    @NonNull
    public Set<RequestManagerFragment> getDescendantRequestManagerFragments() {
        // Three cases: this fragment is the root, so its own children are returned read-only; it
        // is unregistered, so the set is empty; otherwise the root's descendants are filtered by
        // isDescendant.
        if (equals(parentFragment)) {
            return Collections.unmodifiableSet(childRequestManagerFragments);
        } else if (parentFragment == null) {
            return Collections.emptySet();
        } else {
            Set<RequestManagerFragment> descendants = new HashSet<>();
            Iterator<RequestManagerFragment> iterator = parentFragment.getDescendantRequestManagerFragments().iterator();

            while (true) {
                RequestManagerFragment fragment;
                // The inner loop skips fragments that fail the check; the outer loop adds each one
                // that passes and ends when the iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        return Collections.unmodifiableSet(descendants);
                    }

                    fragment = iterator.next();
                } while (!this.isDescendant(fragment.getParentFragment()));

                descendants.add(fragment);
            }
        }
    }

    public final void registerWithActivity(@NonNull Activity activity) {
        // Unregistering first keeps this fragment in at most one root's child set when it
        // registers again.
        unregisterFromParent();
        parentFragment = RequestManagerFragments.forActivity(activity);
        // The root fragment does not add itself to its own children.
        if (equals(parentFragment)) {
            return;
        }
        parentFragment.addChildFragment(this);
    }

    public final void unregisterFromParent() {
        if (null != parentFragment) {
            parentFragment.removeChildFragment(this);
            parentFragment = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A registration failure is logged at WARN, if that level is loggable, instead of failing
        // the attach.
        try {
            registerWithActivity(activity);
        } catch (IllegalStateException e) {
            if (Log.isLoggable("RMFragment", Log.WARN)) {
                Log.w("RMFragment", "Unable to register fragment with root", e);
            }
        }
    }

    public void setHostFragment(@Nullable Fragment host) {
        this.hostFragment = host;
        // Registration waits until the host is attached to an activity.
        if (host != null && host.getActivity() != null) {
            registerWithActivity(host.getActivity());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners see onDestroy before the fragment leaves its root.
        lifecycle.onDestroy();
        unregisterFromParent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both detach and destroy unregister; the second call does nothing because parentFragment
        // is already null.
        unregisterFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycle.onStop();
    }

}
