/*
 * Draws the section letters of the adapter's ContactsSectionIndexer in a strip on the right and
 * maps a touch in that strip to a section's first row. Both drawing and touch ask indexer() afresh
 * each time, so the strip follows adapter changes. Without a PRContactAdapter it behaves as a
 * plain ListView.
 */
package com.elrivio.fastremittance.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elrivio.fastremittance.main.adapter.PRContactAdapter;

import java.util.List;

/**
 * A contact list with the A-Z index of its PRContactAdapter drawn along the right edge; touching a
 * letter jumps to that section.
 */
public class ContactListView extends ListView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of the touch strip at the right edge, 24 dp converted to pixels; the letters are
     * centred in it.
     */
    private final float indexWidth;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        indexWidth = 24 * density;
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns null for any other adapter, which turns off both the drawing and the touch handling.
     */
    private ContactsSectionIndexer indexer() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof PRContactAdapter ? ((PRContactAdapter) adapter).getIndexer() : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so the letters appear on top of them.
        super.dispatchDraw(canvas);
        ContactsSectionIndexer indexer = indexer();
        if (indexer == null || indexer.getSections().isEmpty()) {
            return;
        }
        List<String> sections = indexer.getSections();
        // The full height is split evenly. Example: height 520 with 26 sections gives step 20, and
        // letter i sits at 20·i + 10 plus half the text size.
        float step = (float) getHeight() / sections.size();
        for (int i = 0; i < sections.size(); i++) {
            canvas.drawText(sections.get(i), getWidth() - indexWidth / 2, step * i + step / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ContactsSectionIndexer indexer = indexer();
        // The height check avoids dividing by zero before layout.
        if (indexer != null && !indexer.getSections().isEmpty() && event.getX() >= getWidth() - indexWidth
                && getHeight() > 0) {
            int count = indexer.getSections().size();
            // Example: y 105, 26 sections, height 520 gives 5.25, so section 5. The clamp keeps
            // drags above or below the view inside 0..count-1.
            int section = Math.max(0, Math.min(count - 1, (int) (event.getY() * count / getHeight())));
            setSelection(indexer.getPositionForSection(section));
            // Consumes touches in the strip, so the list does not scroll under the finger there.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
