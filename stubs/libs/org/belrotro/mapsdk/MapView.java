// Stand-in for MapView of the Belrotro map SDK (not served by Maven Central): a plain view with no
// map tiles. It keeps the camera (target and zoom, Web Mercator projection), the markers and the
// polylines it is given and draws them as simple shapes; a drag pans the camera, a tap on a marker
// or on a shown info window is reported to the listeners, and a camera move ends with a
// camera-move-finished report (after the move's duration when it was asked for through a call).
package org.belrotro.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.carto.core.ScreenBounds;
import com.carto.core.ScreenPos;
import com.carto.graphics.Bitmap;
import com.carto.styles.BalloonPopupMargins;
import com.carto.styles.BalloonPopupStyle;
import com.carto.styles.LineStyle;
import com.carto.styles.MarkerStyle;
import com.carto.utils.BitmapUtils;

import org.belrotro.common.model.LatLng;
import org.belrotro.common.model.LatLngBounds;
import org.belrotro.mapsdk.model.Marker;
import org.belrotro.mapsdk.model.Polyline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MapView extends View {

    public interface OnCameraMoveFinishedListener {
        void onCameraMoveFinished(int reason);
    }

    public interface OnMarkerClickListener {
        void OnMarkerClicked(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void OnInfoWindowClick(Marker marker);
    }

    /** Reason of a camera move made by the user's drag. */
    private static final int REASON_GESTURE = 1;
    /** Reason of a camera move asked for through a call. */
    private static final int REASON_API = 2;

    /** Width of the whole world at zoom 0, in dp. */
    private static final float WORLD_SIZE_DP = 256f;
    private static final float MAX_ZOOM = 20f;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final int BACKGROUND_COLOR = 0xFFE9E5DC;

    private final MapSettings settings = new MapSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Map<Bitmap, android.graphics.Bitmap> androidBitmaps = new WeakHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int touchSlop;
    private final Runnable apiMoveFinished = () -> reportCameraMoveFinished(REASON_API);

    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom;
    private boolean myLocationEnabled;
    private OnCameraMoveFinishedListener cameraMoveFinishedListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MapSettings getSettings() {
        return settings;
    }

    public void setOnCameraMoveFinishedListener(OnCameraMoveFinishedListener listener) {
        cameraMoveFinishedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Whether the device's own position is to be shown; this stand-in has no location source. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public LatLng getCameraTargetPosition() {
        return cameraTarget;
    }

    /** Centres the camera on [latLng]; the move takes [duration] seconds. */
    public void moveCamera(LatLng latLng, float duration) {
        cameraTarget = latLng;
        cameraMoved(duration);
    }

    /** Sets the zoom level (0 shows the whole world); the change takes [duration] seconds. */
    public void setZoom(float zoom, float duration) {
        this.zoom = Math.max(0f, Math.min(zoom, MAX_ZOOM));
        cameraMoved(duration);
    }

    /**
     * Moves and zooms the camera so that [bounds] fills [screenBounds] as far as it can; with
     * [integerZoom] the zoom is rounded down to a whole level. The move takes [duration] seconds.
     */
    public void moveToCameraBounds(LatLngBounds bounds, ScreenBounds screenBounds, boolean integerZoom,
                                   float duration) {
        double west = mercatorX(bounds.getSouthWest().getLongitude());
        double east = mercatorX(bounds.getNorthEast().getLongitude());
        double south = mercatorY(bounds.getSouthWest().getLatitude());
        double north = mercatorY(bounds.getNorthEast().getLatitude());
        float left = screenBounds.getMin().getX();
        float top = screenBounds.getMin().getY();
        float right = screenBounds.getMax().getX();
        float bottom = screenBounds.getMax().getY();

        // The largest world that still fits the bounds' width and height into the screen box.
        double worldSize = Math.min((right - left) / Math.abs(east - west), (bottom - top) / Math.abs(south - north));
        double newZoom = Math.log(worldSize / (WORLD_SIZE_DP * density)) / Math.log(2);
        newZoom = Math.max(0, Math.min(newZoom, MAX_ZOOM));
        if (integerZoom) {
            newZoom = Math.floor(newZoom);
        }
        zoom = (float) newZoom;

        // The bounds' centre goes to the centre of the screen box.
        double size = worldSize();
        double centreX = (west + east) / 2 - ((left + right) / 2 - getWidth() / 2f) / size;
        double centreY = (south + north) / 2 - ((top + bottom) / 2 - getHeight() / 2f) / size;
        cameraTarget = new LatLng(latitudeOf(centreY), longitudeOf(centreX));
        cameraMoved(duration);
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
        invalidate();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }

    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
        invalidate();
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        invalidate();
    }

    /** Where [latLng] shows on this view under the current camera, in pixels. */
    public ScreenPos toScreenPos(LatLng latLng) {
        double size = worldSize();
        double x = (mercatorX(latLng.getLongitude()) - mercatorX(cameraTarget.getLongitude())) * size;
        double y = (mercatorY(latLng.getLatitude()) - mercatorY(cameraTarget.getLatitude())) * size;
        return new ScreenPos((float) x + getWidth() / 2f, (float) y + getHeight() / 2f);
    }

    private void cameraMoved(float duration) {
        invalidate();
        // A move that starts before the previous one has finished replaces it, so one report is
        // made when the last move ends.
        removeCallbacks(apiMoveFinished);
        postDelayed(apiMoveFinished, (long) (duration * 1000));
    }

    private void reportCameraMoveFinished(int reason) {
        if (cameraMoveFinishedListener != null) {
            cameraMoveFinishedListener.onCameraMoveFinished(reason);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                    removeCallbacks(apiMoveFinished);
                }
                if (dragging) {
                    // The map follows the finger, so the camera moves the other way.
                    double size = worldSize();
                    double centreX = mercatorX(cameraTarget.getLongitude()) - (x - lastX) / size;
                    double centreY = mercatorY(cameraTarget.getLatitude()) - (y - lastY) / size;
                    cameraTarget = new LatLng(latitudeOf(centreY), longitudeOf(centreX));
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    reportCameraMoveFinished(REASON_GESTURE);
                } else {
                    onTap(x, y);
                }
                return true;
            default:
                return true;
        }
    }

    /** A tap on a shown info window wins over one on a marker; a tap elsewhere closes them. */
    private void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isInfoWindowVisible() && infoWindowRect(marker).contains(x, y)) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.OnInfoWindowClick(marker);
                }
                return;
            }
        }
        Marker tapped = null;
        for (int i = markers.size() - 1; i >= 0 && tapped == null; i--) {
            if (markerRect(markers.get(i)).contains(x, y)) {
                tapped = markers.get(i);
            }
        }
        for (Marker marker : markers) {
            if (marker != tapped) {
                marker.hideInfoWindow();
            }
        }
        if (tapped != null && markerClickListener != null) {
            markerClickListener.OnMarkerClicked(tapped);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            LineStyle style = polyline.getStyle();
            path.reset();
            for (LatLng point : polyline.getPoints()) {
                ScreenPos pos = toScreenPos(point);
                if (path.isEmpty()) {
                    path.moveTo(pos.getX(), pos.getY());
                } else {
                    path.lineTo(pos.getX(), pos.getY());
                }
            }
            paint.setColor(style.getColor().getARGB());
            paint.setStrokeWidth(style.getWidth() * density);
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            RectF rect = markerRect(marker);
            Bitmap bitmap = marker.getStyle().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(androidBitmap(bitmap), null, rect, bitmapPaint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawOval(rect, paint);
            }
        }
        for (Marker marker : markers) {
            if (marker.isInfoWindowVisible()) {
                drawInfoWindow(canvas, marker);
            }
        }

        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * density);
        canvas.drawText("Belrotro", settings.getLogoMarginLeft() * density,
                getHeight() - settings.getLogoMarginBottom() * density, paint);
    }

    /** A rounded balloon above the marker: the left image on the left colour, then the title. */
    private void drawInfoWindow(Canvas canvas, Marker marker) {
        BalloonPopupStyle style = marker.getInfoWindowStyle();
        RectF rect = infoWindowRect(marker);
        float radius = style == null ? 0 : style.getCornerRadius() * density;
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float textLeft = rect.left;
        if (style != null && style.getLeftImage() != null) {
            RectF left = new RectF(rect.left, rect.top, rect.left + rect.height(), rect.bottom);
            paint.setColor(style.getLeftColor().getARGB());
            canvas.drawRoundRect(left, radius, radius, paint);
            canvas.drawBitmap(androidBitmap(style.getLeftImage()), null, left, bitmapPaint);
            textLeft = left.right;
        }
        BalloonPopupMargins margins = titleMargins(style);
        paint.setColor(Color.BLACK);
        paint.setTextSize(titleTextSize(style));
        canvas.drawText(titleOf(marker), textLeft + margins.getLeft() * density,
                rect.bottom - margins.getBottom() * density - paint.descent(), paint);
    }

    /** The marker's icon area: [size] dp high, as wide as the bitmap's aspect ratio asks. */
    private RectF markerRect(Marker marker) {
        MarkerStyle style = marker.getStyle();
        ScreenPos pos = toScreenPos(marker.getLatLng());
        float height = style.getSize() * density;
        Bitmap bitmap = style.getBitmap();
        float width = bitmap == null ? height : height * bitmap.getWidth() / bitmap.getHeight();
        return new RectF(pos.getX() - width / 2, pos.getY() - height / 2,
                pos.getX() + width / 2, pos.getY() + height / 2);
    }

    private RectF infoWindowRect(Marker marker) {
        BalloonPopupStyle style = marker.getInfoWindowStyle();
        BalloonPopupMargins margins = titleMargins(style);
        paint.setTextSize(titleTextSize(style));
        float height = paint.descent() - paint.ascent() + (margins.getTop() + margins.getBottom()) * density;
        float width = paint.measureText(titleOf(marker)) + (margins.getLeft() + margins.getRight()) * density;
        if (style != null && style.getLeftImage() != null) {
            width += height;
        }
        RectF markerRect = markerRect(marker);
        float bottom = markerRect.top - 4 * density;
        return new RectF(markerRect.centerX() - width / 2, bottom - height,
                markerRect.centerX() + width / 2, bottom);
    }

    private BalloonPopupMargins titleMargins(BalloonPopupStyle style) {
        return style == null ? new BalloonPopupMargins(0, 0, 0, 0) : style.getTitleMargins();
    }

    private float titleTextSize(BalloonPopupStyle style) {
        int size = style == null ? 14 : style.getTitleFontSize();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    private static String titleOf(Marker marker) {
        return marker.getTitle() == null ? "" : marker.getTitle();
    }

    private android.graphics.Bitmap androidBitmap(Bitmap bitmap) {
        android.graphics.Bitmap converted = androidBitmaps.get(bitmap);
        if (converted == null) {
            converted = BitmapUtils.createAndroidBitmapFromBitmap(bitmap);
            androidBitmaps.put(bitmap, converted);
        }
        return converted;
    }

    /** Width of the whole world at the current zoom, in pixels. */
    private double worldSize() {
        return WORLD_SIZE_DP * density * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at +180. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the northern edge of the Web Mercator world, 1 at the southern one. */
    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(latitude, MAX_LATITUDE)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + radians / 2)) / (2 * Math.PI);
    }

    private static double longitudeOf(double mercatorX) {
        return mercatorX * 360 - 180;
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
