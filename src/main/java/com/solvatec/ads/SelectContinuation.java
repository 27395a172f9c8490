/*
 * Coordinates a select over several clauses through one atomically swapped state: a registering
 * marker, then a list of clause objects, a WaitingContinuation while suspended, the winning
 * SelectClause, or completed and cancelled markers. trySelectInternal performs every transition
 * made by selection, and trySelect and tryResumeSelect translate its result code. cancel moves any
 * state except completed to cancelled and disposes each registered clause through its handle.
 */
package com.solvatec.ads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SelectContinuation<R> extends CancellationHandler implements AdCallback, ItemBinder {
    // The field name "state" is looked up by the updater.
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(SelectContinuation.class,
            Object.class, "state");
    public int clauseIndex;
    public Object result;
    public CompletionHandler context;
    public List<SelectContinuation<R>.SelectClause> clauses;
    public Object parentHandle;
    /**
     * Must stay volatile, because AtomicReferenceFieldUpdater rejects non-volatile fields; every
     * read and swap goes through STATE.
     */
    private volatile Object state;

    @Override
    public void registerSegment(PointerCountedSegment<?> segment, int index) {
        this.parentHandle = segment;
        this.clauseIndex = index;
    }

    /**
     * Returns 0 when selected, 1 when the clause was added for registration,
     * 2 when cancelled or the resume failed, 3 when already selected or completed.
     */
    public final int trySelectInternal(Object clauseObject, Object result) {
        while (true) {
            Object current = STATE.get(this);
            if (current instanceof WaitingContinuation) {
                SelectClause clause = findClause(clauseObject);
                // findClause returns null only while the clauses list is unset, so the loop spins
                // until it is assigned.
                if (clause == null) {
                    continue;
                }
                // The cancellation handler is built before the swap so that the winner can pass it
                // straight to tryResume.
                UnaryFunction<Throwable, VoidResult> onCancellation = clause.createCancellation(this, result);
                // Only one caller can swap the waiting continuation for its clause; losers loop,
                // then see a SelectClause and get 3.
                if (STATE.compareAndSet(this, current, clause)) {
                    WaitingContinuation continuation = (WaitingContinuation) current;
                    // result stays set only when the resume succeeds; on failure it is cleared and
                    // 2 is returned.
                    this.result = result;
                    if (SelectStates.tryResume(continuation, onCancellation)) {
                        return 0;
                    }
                    this.result = null;
                    return 2;
                }
                continue;
            }
            if (Checks.isEqual(current, SelectStates.completed()) || current instanceof SelectContinuation.SelectClause) {
                return 3;
            }
            if (Checks.isEqual(current, SelectStates.cancelled())) {
                return 2;
            }
            if (Checks.isEqual(current, SelectStates.registering())) {
                // The first clause during registration replaces the marker with a one-element
                // list.
                if (STATE.compareAndSet(this, current, ListFactory.listOf(clauseObject))) {
                    return 1;
                }
                continue;
            }
            if (!(current instanceof List)) {
                throw new IllegalStateException("Unexpected state: " + current);
            }
            // Later clauses build a new list, so [a] plus b gives [a, b], swapped in only if no
            // other thread changed the state meanwhile.
            if (STATE.compareAndSet(this, current, ListOps.plus((Collection) current, clauseObject))) {
                return 1;
            }
        }
    }

    @Override
    public void cancel(Throwable cause) {
        Object current;
        do {
            current = STATE.get(this);
            // Completed wins over cancellation; every other state, including a selected clause, is
            // overwritten with cancelled.
            if (current == SelectStates.completed()) {
                return;
            }
        } while (!STATE.compareAndSet(this, current, SelectStates.cancelled()));
        // Clauses are disposed only after the state is cancelled; the list is then dropped, so
        // findClause returns null afterwards.
        List<SelectClause> clauses = this.clauses;
        if (clauses == null) {
            return;
        }
        for (SelectClause clause : clauses) {
            clause.disposeClause();
        }
        result = SelectStates.noResult();
        this.clauses = null;
    }

    public final SelectClause findClause(Object clauseObject) {
        List<SelectClause> clauses = this.clauses;
        if (clauses == null) {
            return null;
        }
        SelectClause found = null;
        for (SelectClause clause : clauses) {
            // Matching is by reference identity, not equals.
            if (clause.blockedObject == clauseObject) {
                found = clause;
                break;
            }
        }
        if (found == null) {
            throw new IllegalStateException("Clause with object " + clauseObject + " is not found");
        }
        return found;
    }

    @Override
    public CompletionHandler getContext() {
        return context;
    }

    @Override
    public Object invoke(Object cause) {
        // Lets this object serve as a cancellation handler: the argument is cast to Throwable and
        // passed to cancel.
        cancel((Throwable) cause);
        return VoidResult.INSTANCE;
    }

    public final RegisterStatus tryResumeSelect(Object clauseObject, Object result) {
        return SelectStates.toRegisterStatus(trySelectInternal(clauseObject, result));
    }

    @Override
    public boolean trySelect(Object clauseObject, Object result) {
        // Only code 0, a successful resume, counts as selected.
        return trySelectInternal(clauseObject, result) == 0;
    }

    @Override
    public void setResult(Object result) {
        this.result = result;
    }

    public final class SelectClause {
        public SelectContinuation<R> owner;
        public TernaryFunction<AdCallback<?>, Object, Object, UnaryFunction<Throwable, VoidResult>> onCancellation;
        public Object blockedObject;
        public Object handle;
        public Object clauseArg;
        public int index;

        // Disposes the handle according to its type.
        public final void disposeClause() {
            // A segment handle is cancelled at this clause's index using the owner's context; a
            // DisposeHandle is disposed; any other handle, including null, is left alone.
            Object handle = this.handle;
            SelectContinuation<R> owner = this.owner;
            boolean isSegment = handle instanceof PointerCountedSegment;
            DisposeHandle disposable = null;
            if (isSegment) {
                ((PointerCountedSegment) handle).handleCancellation(index, null, owner.getContext());
            } else {
                if (handle instanceof DisposeHandle) {
                    disposable = (DisposeHandle) handle;
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }

        public final UnaryFunction<Throwable, VoidResult> createCancellation(AdCallback<?> select, Object internalResult) {
            TernaryFunction onCancellation = this.onCancellation;
            // Null when the clause has no cancellation factory; otherwise the factory receives the
            // select, clauseArg and the internal result.
            return onCancellation != null ? (UnaryFunction) onCancellation.invoke(select, clauseArg, internalResult) : null;
        }
    }
}
