/*
 * Watches touches on a RecyclerView without consuming them and reports taps and long presses to a
 * callback, together with the touched row and its adapter position. Every intercepted event goes
 * through one GestureDetector. Its tap answer decides a click inside onInterceptTouchEvent, while
 * a long press is reported from the detector's own listener.
 */
package app.match.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into RecyclerClickCallback calls with the
 * row's adapter position.
 */
public class RecyclerItemTouchHandler implements RecyclerView.OnItemTouchListener {

    public interface RecyclerClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public final GestureDetector gestureDetector;
    public final RecyclerClickCallback callback;

    public RecyclerItemTouchHandler(Context context, final RecyclerView recyclerView, final RecyclerClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true is what makes the detector's onTouchEvent return true on the
                // finger lift of a tap, which onInterceptTouchEvent then turns into a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up again from the press point; a press outside any row, or
                // with no callback, reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && callback != null) {
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Always false, so the list keeps scrolling normally and its rows still get their own
        // touches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
