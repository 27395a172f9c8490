/*
 * Holds one orientation's layout run for a widget: a start anchor, an end anchor and a size, each
 * resolved to an integer. centerWidget reads the resolved anchors that the widget's start and end
 * constraints point at. When the size is match-constraint, it resolves the size through
 * resolveDimension, then places both anchors and splits any leftover space by the widget's bias.
 * resolveDimension and clampSize use the widget's min, max, percent and ratio settings, and the
 * resolved size of the parent or the opposite run.
 */
package com.solvatec.ads;

import com.solvatec.ads.ConstraintWidget.DimensionBehaviour;

public abstract class ConstraintWidgetBase implements LinearSystem {

    public ResolutionAnchor rightAnchor;

    public enum AnchorType {
        NONE,
        START,
        END,
        CENTER
    }

    public void addDependencies(LinearSystem linearSystem) {
    }

    public abstract boolean canResolve();

    public AnchorType constraintType = AnchorType.NONE;

    public int offset;

    /**
     * Returns early unless both target anchors are resolved, and again if the size is still
     * unresolved. The start margin is added and the end margin subtracted: targets at 0 and 200
     * with margins of 8 give a span from 8 to 192, so available is 184.
     */
    public void centerWidget(LinearSystem linearSystem, ConstraintAnchor start, ConstraintAnchor end, int orientation) {
        ResolutionAnchor targetAnchor = getTargetAnchor(start);
        ResolutionAnchor targetAnchor2 = getTargetAnchor(end);
        if (!targetAnchor.resolved || !targetAnchor2.resolved) {
            return;
        }
        int margin = start.getMargin() + targetAnchor.value;
        int margin2 = targetAnchor2.value - end.getMargin();
        int available = margin2 - margin;
        if (!this.dimension.resolved && this.dimensionType == DimensionBehaviour.MATCH_CONSTRAINT) {
            resolveDimension(orientation, available);
        }
        if (!this.dimension.resolved) {
            return;
        }
        // Leftover space is split by bias. With size 100 and bias 0.5, free is 84, so the left
        // anchor goes to (int)(8 + 0.5 + 42) = 50 and the right anchor to 150; the 0.5 rounds to
        // the nearest pixel.
        if (this.dimension.value != available) {
            float horizontalBiasPercent = orientation == 0 ? this.widget.getHorizontalBiasPercent() : this.widget.getVerticalBiasPercent();
            // When both ends share one anchor, the margins are dropped and the widget is centred
            // on that point.
            if (targetAnchor == targetAnchor2) {
                margin = targetAnchor.value;
                margin2 = targetAnchor2.value;
                horizontalBiasPercent = 0.5f;
            }
            int free = margin2 - margin - this.dimension.value;
            this.leftAnchor.resolve((int) (margin + 0.5f + free * horizontalBiasPercent));
            this.rightAnchor.resolve(this.leftAnchor.value + this.dimension.value);
            return;
        }
        this.leftAnchor.resolve(margin);
        this.rightAnchor.resolve(margin2);
    }

    /**
     * Picks the rule in resolveDimension: 0 fills the space, 1 wraps capped by the space, 2 is a
     * percent of the parent, 3 is a ratio. Any other value leaves the size unresolved.
     */
    public int dimensionMode;

    @Override
    public void addToSolver(LinearSystem linearSystem) {
    }

    public ResolutionAnchor leftAnchor;

    public WidgetGroup parent;

    public DimensionBehaviour dimensionType;

    public abstract void applyConstraints();

    public ConstraintWidget widget;

    public void applyToSolver(LinearSystem linearSystem) {
    }

    public ResolutionDimension dimension;

    public ConstraintWidgetBase(ConstraintWidget widget) {
        this.dimension = new ResolutionDimension(this);
        this.offset = 0;
        this.resolved = false;
        this.leftAnchor = new ResolutionAnchor(this);
        this.rightAnchor = new ResolutionAnchor(this);
        this.constraintType = AnchorType.NONE;
        this.widget = widget;
    }

    public long getResolvedSize() {
        if (this.dimension.resolved) {
            return (long) this.dimension.value;
        }
        return 0;
    }

    public abstract void resolveHorizontal();

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Links both ways so that resolving target can reach node; the offset replaces any earlier
     * one.
     */
    public final void connectAnchorWithMargin(ResolutionAnchor node, ResolutionAnchor target, int offset) {
        node.targets.add(target);
        node.offset = offset;
        target.dependents.add(node);
    }

    public boolean resolved;

    /**
     * Node waits on target and on this run's size. It records targetDimension as its size source
     * and is registered as a dependent of both target and targetDimension.
     */
    public final void connectAnchors(ResolutionAnchor node, ResolutionAnchor target, int margin, ResolutionDimension targetDimension) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.margin = margin;
        node.dimension = targetDimension;
        target.dependents.add(node);
        targetDimension.dependents.add(node);
    }

    public final void resolveDimension(int orientation, int available) {
        switch (this.dimensionMode) {
            case 0:
                this.dimension.resolve(clampSize(available, orientation));
                return;
            // The wrap size is clamped first, then capped by the space: wrap 120 with available 90
            // gives 90.
            case 1:
                this.dimension.resolve(Math.min(clampSize(this.dimension.wrapValue, orientation), available));
                return;
            // Needs a parent whose run is resolved in this orientation; otherwise the size stays
            // unresolved. A parent of 300 at 0.25 gives (int)75.5 = 75, then clamped.
            case 2:
                ConstraintWidget parentWidget = this.widget.getParent();
                if (parentWidget != null) {
                    ResolutionAnchor parentDimension = orientation == 0 ? parentWidget.horizontalRun.dimension : parentWidget.verticalRun.dimension;
                    if (parentDimension.resolved) {
                        float percent = orientation == 0 ? this.widget.percentWidth : this.widget.percentHeight;
                        this.dimension.resolve(clampSize((int) (parentDimension.value * percent + 0.5f), orientation));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // When both orientations are ratio-sized, neither can supply a reference size.
                if (this.widget.horizontalRun.dimensionType == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.horizontalRun.dimensionMode == 3 && this.widget.verticalRun.dimensionType == DimensionBehaviour.MATCH_CONSTRAINT && this.widget.verticalRun.dimensionMode == 3) {
                    return;
                }
                // The opposite orientation provides the reference size for the ratio
                ConstraintWidgetBase run = orientation == 0 ? this.widget.verticalRun : this.widget.horizontalRun;
                if (run.dimension.resolved) {
                    float dimensionRatio = this.widget.getDimensionRatio();
                    // Vertical divides the width by the ratio and horizontal multiplies the height
                    // by it, without clamping: width 160 at ratio 2 gives 80, and height 90 at
                    // ratio 1.5 gives 135.
                    this.dimension.resolve((int) (orientation == 1 ? (run.dimension.value / dimensionRatio) + 0.5f : (run.dimension.value * dimensionRatio) + 0.5f));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Maps the target's side to the target widget's run anchor: left and top map to the start
     * anchor, right and bottom to the end anchor, and baseline to the vertical baseline. Any other
     * side, or no target, gives null.
     */
    public final ResolutionAnchor getTargetAnchor(ConstraintAnchor anchor) {
        if (anchor.target == null) {
            return null;
        }
        ConstraintWidget owner = anchor.target.owner;
        switch (anchor.target.type) {
            case LEFT:
                return owner.horizontalRun.leftAnchor;
            case RIGHT:
                return owner.horizontalRun.rightAnchor;
            case TOP:
                return owner.verticalRun.leftAnchor;
            case BASELINE:
                return owner.verticalRun.baseline;
            case BOTTOM:
                return owner.verticalRun.rightAnchor;
            default:
                return null;
        }
    }

    /**
     * The run is chosen by the orientation argument, not by the side; a baseline target gives
     * null.
     */
    public final ResolutionAnchor getTargetAnchorAt(ConstraintAnchor anchor, int orientation) {
        if (anchor.target == null) {
            return null;
        }
        ConstraintWidget owner = anchor.target.owner;
        ConstraintWidgetBase run = orientation == 0 ? owner.horizontalRun : owner.verticalRun;
        switch (anchor.target.type) {
            case LEFT:
            case TOP:
                return run.leftAnchor;
            case RIGHT:
            case BOTTOM:
                return run.rightAnchor;
            default:
                return null;
        }
    }

    public abstract void resolveVertical();

    /**
     * Raises size to the minimum, then lowers it to the maximum only when the maximum is positive.
     * With min 50, size 30 becomes 50 when max is 0, but 40 when max is 40.
     */
    public final int clampSize(int size, int orientation) {
        if (orientation == 0) {
            int maxSize = this.widget.maxWidth;
            int max = Math.max(this.widget.minWidth, size);
            if (maxSize > 0) {
                max = Math.min(maxSize, max);
            }
            if (max != size) {
                return max;
            }
            return size;
        }
        int maxSize = this.widget.maxHeight;
        int max2 = Math.max(this.widget.minHeight, size);
        if (maxSize > 0) {
            max2 = Math.min(maxSize, max2);
        }

        if (max2 != size) {
            return max2;
        }

        return size;
    }
}
