/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves: a
 * plain View holding one BaiduMap. It draws a placeholder background, polylines, each marker's
 * icon (the drawable of its descriptor's resource id, centred on its point), the own location as a
 * dot and the info window. A drag pans the map (while scroll gestures are on); a tap within 20dp of
 * a marker's point clicks that marker.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onLaidOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A flat colour fills the view in place of base-map tiles, which the SDK draws for each
        // map type.
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF3B4A3A : 0xFFF1EEE8);
        Projection projection = map.getProjection();
        if (projection == null) {
            return;
        }
        List<Overlay> overlays = new ArrayList<>(map.getOverlays());
        Collections.sort(overlays, (a, b) -> a.zIndex - b.zIndex);
        for (Overlay overlay : overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                Path path = new Path();
                for (int i = 0; i < line.points.size(); i++) {
                    Point p = projection.toScreenLocation(line.points.get(i));
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.width);
                paint.setColor(line.color);
                canvas.drawPath(path, paint);
            } else {
                Marker marker = (Marker) overlay;
                Point p = projection.toScreenLocation(marker.position);
                Drawable icon = getContext().getDrawable(marker.icon.getResourceId());
                // The icon is centred on the point, whereas the SDK's default marker anchor puts
                // the icon's bottom centre on it.
                icon.setBounds(p.x - icon.getIntrinsicWidth() / 2, p.y - icon.getIntrinsicHeight() / 2,
                        p.x + (icon.getIntrinsicWidth() + 1) / 2, p.y + (icon.getIntrinsicHeight() + 1) / 2);
                icon.draw(canvas);
            }
        }
        MyLocationData own = map.getLocationData();
        if (map.isMyLocationEnabled() && own != null) {
            drawDot(canvas, projection.toScreenLocation(new LatLng(own.latitude, own.longitude)), 0xFF1E88E5);
        }
        InfoWindow window = map.getInfoWindow();
        if (window != null && window.getView() != null && window.getPosition() != null) {
            View v = window.getView();
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(unspecified, unspecified);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Point p = projection.toScreenLocation(window.getPosition());
            canvas.save();
            canvas.translate(p.x - v.getWidth() / 2f, p.y + window.getYOffset() - v.getHeight());
            v.draw(canvas);
            canvas.restore();
        }
    }

    private void drawDot(Canvas canvas, Point p, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(p.x, p.y, 6 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only one pointer is followed, so pinch zoom, double-tap zoom and rotation do nothing
        // even while zoom gestures are enabled, unlike the SDK.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop
                        && map.getUiSettings().isScrollGesturesEnabled()) {
                    dragging = true;
                    map.startMove(BaiduMap.REASON_GESTURE);
                }
                if (dragging) {
                    map.panBy(lastX - x, lastY - y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.finishMove();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(x - downX, y - downY) <= touchSlop) {
                    map.tap(x, y, 20 * density);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
