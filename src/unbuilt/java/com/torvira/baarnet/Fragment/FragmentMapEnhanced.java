/*
 * Base map fragment that forwards its own lifecycle into a MapView and offers camera helpers on a
 * GoogleMap. Callers or subclasses must assign mapView and googleMap; the lifecycle overrides call
 * mapView directly, while each camera helper wraps its work in a catch-all, so a missing map ends
 * in a printed stack trace instead of a crash. The zoomToMarker overloads differ in zoom and
 * callback: the int form sets an explicit zoom and retries once if the map is absent, two forms
 * keep the current zoom, and the duration form fixes zoom 15, which both moveAside helpers use to
 * nudge the camera north. A vector drawable to bitmap converter is also provided.
 */
package com.torvira.baarnet.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class FragmentMapEnhanced extends Fragment {

    /**
     * Read by every camera helper; stays null until assigned outside the shown code.
     */
    public GoogleMap googleMap;
    /**
     * Must be non-null before onResume runs, because the lifecycle overrides call it without a
     * check.
     */
    public MapView mapView;
    public String tag;
    /**
     * Degrees of latitude that moveAside adds to the target; 0.001 degrees is roughly 111 metres
     * north.
     */
    private final double cameraMoveDistance = .001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the runtime class, so a subclass gets its own simple name rather than this class's
        // name.
        tag = this.getClass().getSimpleName();
    }

    public LatLng getCameraCenterLocation() {
        // Unlike the zoom helpers this has no catch, so a null googleMap throws to the caller.
        return googleMap.getCameraPosition().target;
    }

    public void zoomToMarker(int zoomSize, LatLng latLng) {
        try {
            // The int zoom is widened to the float the builder expects; for example, 15 becomes
            // 15.0f.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(zoomSize).build();

            // map may not be ready yet, so retry once after a delay
            if (googleMap != null)
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            else new Handler().postDelayed(() -> {
                // If googleMap is still null after the delay, the zoom is skipped.
                if (googleMap != null)
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomToMarker(LatLng latLng) {
        try {

            // Copies the current zoom so only the target changes; at zoom 12 the camera pans to
            // latLng and stays at 12.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(googleMap.getCameraPosition().zoom).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomToMarker(LatLng latLng, GoogleMap.CancelableCallback callback) {
        try {

            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(googleMap.getCameraPosition().zoom).build();
            // The callback gets onFinish when the animation completes, or onCancel if another
            // camera move interrupts it.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void zoomToMarker(LatLng latLng, int animationDuration, GoogleMap.CancelableCallback callback) {

        try {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(15).build();
            // Zoom is fixed at 15 whatever the current level, and animationDuration is in
            // milliseconds.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animationDuration, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView only renders and releases resources correctly when its host forwards each
        // lifecycle event to it.
        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is torn down before the fragment's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }





    public void moveAside(LatLng latLng) {
        // The shift applies to the passed point, not the camera; 35.7000,51.4000 becomes
        // 35.7010,51.4000, animated over 400 ms at zoom 15.
        LatLng thisLoc = new LatLng(latLng.latitude + cameraMoveDistance, latLng.longitude);
        LatLng oldLatLng = new LatLng(latLng.latitude, latLng.longitude);
        zoomToMarker(thisLoc, 400, new GoogleMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }


            @Override
            public void onFinish() {
            }
        });
    }

    public void moveAside() {

        // Starts from the current centre, so repeated calls add up: three calls move the camera
        // 0.003 degrees north.
        LatLng last = googleMap.getCameraPosition().target;
        LatLng thisLoc = new LatLng(last.latitude + cameraMoveDistance, last.longitude);
        LatLng oldLatLng = new LatLng(last.latitude, last.longitude);
        zoomToMarker(thisLoc, 400, new GoogleMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }


            @Override
            public void onFinish() {
            }
        });
    }

    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        // Below API 21 the drawable is wrapped and mutated so it gets its own state, separate from
        // other users of the same resource.
        if (Build.VERSION.SDK_INT < 21 && drawable != null) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }
        Bitmap bitmap = null;

        if (drawable != null) {
            // Sized to the drawable's intrinsic pixel size, so the bitmap matches what the
            // resource declares.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = null;
        if (bitmap != null) {
            canvas = new Canvas(bitmap);
        }
        if (drawable != null && canvas != null) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }

        if (drawable != null && canvas != null) {
            drawable.draw(canvas);
        }

        // Null when the resource could not be loaded, because every later step is skipped.
        return bitmap;
    }
}
