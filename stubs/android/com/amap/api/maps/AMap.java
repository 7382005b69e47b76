// Stand-in for AMap's AMap (com.amap.api 3dmap, served, but it draws through native libraries that no JVM here
// loads). The map of a MapView without tiles: it holds the markers and the camera (target and zoom, projected with
// Web Mercator, 256-dp tiles, zoom 3 to 20), draws each marker's icon, hands taps to the marker and map click
// listeners, and shows the info window that the InfoWindowAdapter gives above its marker. Camera changes take
// effect at once and are then reported to the camera change listener.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        /** True when the click is handled; otherwise the map shows the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private int centerX = -1, centerY = -1;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The point of the view, in pixels, where the camera's target shows (by default the view's centre). */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Adds a marker for each of options; with moveToCenter, the camera then shows them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (MarkerOptions option : options) {
            Marker marker = addMarker(option);
            added.add(marker);
            bounds.include(marker.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    /** Removes every marker and the info window. */
    public void clear(boolean isKeepMyLocationOverlay) {
        showInfoWindow(null);
        markers.clear();
        mapView.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        if (update.bounds != null) {
            PointF sw = world(update.bounds.southwest, 0);
            PointF ne = world(update.bounds.northeast, 0);
            target = latLng((sw.x + ne.x) / 2, (sw.y + ne.y) / 2, 0);
            float width = mapView.getWidth() - 2 * update.padding;
            float height = mapView.getHeight() - 2 * update.padding;
            float spanX = ne.x - sw.x, spanY = sw.y - ne.y;
            if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
                zoom = (float) (Math.log(Math.min(spanX > 0 ? width / spanX : Float.MAX_VALUE,
                        spanY > 0 ? height / spanY : Float.MAX_VALUE)) / Math.log(2));
            }
        }
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        placeInfoWindow();
        mapView.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** The marker whose info window shows, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** Shows marker's info window in place of the one showing; null hides it. */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        infoWindowMarker = marker;
        if (marker == null) {
            return;
        }
        View view = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (view == null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            TextView title = new TextView(mapView.getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(0xffffffff);
            view = title;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindow = view;
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** Puts the info window centred above its marker's icon. */
    void placeInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        infoWindow.measure(unspecified, unspecified);
        PointF point = toScreen(infoWindowMarker.getPosition());
        Bitmap icon = infoWindowMarker.getIcon() != null ? infoWindowMarker.getIcon().getBitmap() : null;
        infoWindow.setTranslationX(point.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(point.y - (icon != null ? icon.getHeight() : 0) - infoWindow.getMeasuredHeight());
    }

    /** Draws each marker's icon with its bottom centre on the marker's point. */
    void draw(Canvas canvas) {
        for (Marker marker : markers) {
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                PointF point = toScreen(marker.getPosition());
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            }
        }
    }

    /** A tap at (x, y) of the view: the topmost marker whose icon holds it is clicked, else the map. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            PointF point = toScreen(marker.getPosition());
            float halfWidth = icon != null ? icon.getWidth() / 2f : 0;
            float height = icon != null ? icon.getHeight() : 0;
            if (x >= point.x - halfWidth && x <= point.x + halfWidth && y >= point.y - height && y <= point.y) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (mapClickListener != null) {
            PointF target = world(camera.target, camera.zoom);
            mapClickListener.onMapClick(latLng(target.x + x - centerX(), target.y + y - centerY(), camera.zoom));
        }
    }

    private float centerX() {
        return centerX >= 0 ? centerX : mapView.getWidth() / 2f;
    }

    private float centerY() {
        return centerY >= 0 ? centerY : mapView.getHeight() / 2f;
    }

    private PointF toScreen(LatLng latLng) {
        PointF point = world(latLng, camera.zoom);
        PointF target = world(camera.target, camera.zoom);
        return new PointF(point.x - target.x + centerX(), point.y - target.y + centerY());
    }

    /** The size of the whole world in pixels at zoom. */
    private float worldSize(float zoom) {
        return (float) (256 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, zoom));
    }

    private PointF world(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new PointF((float) ((latLng.longitude + 180) / 360 * size), (float) (y * size));
    }

    private LatLng latLng(float x, float y, float zoom) {
        double size = worldSize(zoom);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, x / size * 360 - 180);
    }
}
