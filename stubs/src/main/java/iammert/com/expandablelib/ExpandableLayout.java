// Replacement for the expandable-layout library: rows that open to show their children.
package iammert.com.expandablelib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of sections. Each section shows a parent row (layout app:parentLayout) and,
 * while expanded, one row per child (layout app:childLayout). The Renderer fills the rows; a tap
 * on a parent row flips its section's expanded flag and calls {@link #expand(Section)}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ExpandableLayout extends LinearLayout {
    private final int mParentLayout;
    private final int mChildLayout;
    private final List<Section> mSections = new ArrayList<>();
    private Renderer mRenderer;
    private ExpandCollapseListener.ExpandListener mExpandListener;
    private ExpandCollapseListener.CollapseListener mCollapseListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        mParentLayout = a.getResourceId(R.styleable.ExpandableLayout_parentLayout, 0);
        mChildLayout = a.getResourceId(R.styleable.ExpandableLayout_childLayout, 0);
        a.recycle();
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setExpandListener(ExpandCollapseListener.ExpandListener listener) {
        mExpandListener = listener;
    }

    public void setCollapseListener(ExpandCollapseListener.CollapseListener listener) {
        mCollapseListener = listener;
    }

    public List<Section> getSections() {
        return mSections;
    }

    /**
     * Adds a section at the end, laid out by its expanded flag.
     */
    public void addSection(final Section section) {
        mSections.add(section);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        View parentView = LayoutInflater.from(getContext()).inflate(mParentLayout, box, false);
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                section.expanded = !section.expanded;
                expand(section);
            }
        });
        box.addView(parentView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutSection(mSections.size() - 1);
    }

    /**
     * Shows or hides the section's children by its expanded flag and tells the matching listener.
     */
    public void expand(Section section) {
        int index = mSections.indexOf(section);
        View parentView = layoutSection(index);
        if (section.expanded) {
            mExpandListener.onExpanded(index, section.parent, parentView);
        } else {
            mCollapseListener.onCollapsed(index, section.parent, parentView);
        }
    }

    /**
     * Renders the parent row again and rebuilds the child rows from the current data.
     *
     * @return the parent row
     */
    private View layoutSection(int index) {
        Section section = mSections.get(index);
        LinearLayout box = (LinearLayout) getChildAt(index);
        View parentView = box.getChildAt(0);
        box.removeViews(1, box.getChildCount() - 1);
        mRenderer.renderParent(parentView, section.parent, section.expanded, index);
        if (section.expanded) {
            for (int i = 0; i < section.children.size(); i++) {
                View childView = LayoutInflater.from(getContext()).inflate(mChildLayout, box, false);
                mRenderer.renderChild(childView, section.children.get(i), index, i);
                box.addView(childView);
            }
        }
        return parentView;
    }

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }
}
