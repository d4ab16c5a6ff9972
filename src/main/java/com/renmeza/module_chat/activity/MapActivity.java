package com.renmeza.module_chat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import event.MessageRefreshEvent;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renmeza.module_base.activity.BaseActivity;
import com.renmeza.module_chat.databinding.ChatMapActivityBinding;

import app.attachment.LocationAttachment;

import com.bumptech.glide.Glide;
import app.session.ImageOptions;

import model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import com.renmeza.module_base.R;

import com.fastaccess.permission.base.PermissionHelper;

public class MapActivity extends BaseActivity<ChatMapActivityBinding> implements OnMapReadyCallback {

    public static final String KEY_USER = "user";

    public static final String KEY_MESSAGE = "message";

    public static final int ZOOM_LEVEL = 13;

    public UserInfo user;

    public IMMessage message;

    public static void launch(Context context, String user, IMMessage message) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(KEY_USER, user);
        intent.putExtra(KEY_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    public ChatMapActivityBinding createBinding() {
        return ChatMapActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPermissionsDenied(@NonNull String[] permissions) {
        super.onPermissionsDenied(permissions);
        ToastUtils.show(R.string.locationPermissionDeclined);
        // Without the user's position the message's own coordinates can still be shown.
        moveCameraFor(this);
    }

    @Override
    public void onPermissionsGranted(@NonNull String[] permissions) {
        super.onPermissionsGranted(permissions);
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < locationPermissions.length; i++) {
            if (!PermissionHelper.getInstance(this).isPermissionGranted(locationPermissions[i])) {
                permissionList.add(locationPermissions[i]);
            }
        }

        if (permissionList.size() == 0) {
            requestLocation();
        }
    }

    public final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public Location currentLocation;// 当前位置
    public static final int LOCATION_REQUEST_CODE = 100;

    public GoogleMap map;
    public FusedLocationProviderClient locationClient;
    public LocationCallback locationCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST_CODE) {
            locateOnResume();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String userStr = getIntent().getStringExtra(KEY_USER);
        getSuperActionBar().setBackgroundColor(Color.TRANSPARENT);
        getSuperActionBar().setNavigationIcon(null);
        user = new Gson().fromJson(userStr, UserInfo.class);
        message = (IMMessage) getIntent().getSerializableExtra(KEY_MESSAGE);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates still waiting for a first fix stop with the screen.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        this.map = googleMap;
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < locationPermissions.length; i++) {
            if (!PermissionHelper.getInstance(this).isPermissionGranted(locationPermissions[i])) {
                permissionList.add(locationPermissions[i]);
            }
        }

        if (permissionList.size() != 0) {
            PermissionHelper.getInstance(this)
                    .request(permissionList.toArray(new String[0]));
        } else {
            requestLocation();
        }
    }

    public final void requestLocation() {
        requestLocationSettings();
    }

    public final void requestLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(1 * 60 * 60 * 1000);
        locationRequest.setFastestInterval(1 * 1 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                getLocationClient(MapActivity.this).getLastLocation()
                        .addOnCompleteListener(MapActivity.this, new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful()) {
                                    if (task.getResult() != null) {
                                        setCurrentLocation(MapActivity.this, task.getResult());
                                    }
                                    if (getCurrentLocation(MapActivity.this) == null) {
                                        startUpdatesFor(MapActivity.this);
                                    } else {
                                        moveCameraFor(MapActivity.this);
                                    }
                                } else {
                                    if (getCurrentLocation(MapActivity.this) == null) {
                                        startUpdatesFor(MapActivity.this);
                                    } else {
                                        moveCameraFor(MapActivity.this);
                                    }
                                }
                            }
                        });
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    e.printStackTrace();
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(MapActivity.this, LOCATION_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException sendEx) {
                        moveCameraFor(MapActivity.this);
                    }
                } else {
                    moveCameraFor(MapActivity.this);
                }
            }
        });
    }

    public final void startLocationUpdates() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(2000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationClient.requestLocationUpdates(request, locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null || locationResult.getLastLocation() == null) {
                    moveCameraFor(MapActivity.this);
                } else {
                    getLocationClient(MapActivity.this).removeLocationUpdates(this);
                    setCurrentLocation(MapActivity.this, locationResult.getLastLocation());
                    moveCameraFor(MapActivity.this);
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }
        }, Looper.getMainLooper());

    }

    public final int randomInt(int min, int max) {
        double ri = Math.random() * (max - min + 1) + min;
        return (int) ri;
    }

    // 在给定坐标附近随机方向偏移 minKm~maxKm 公里
    public final double[] jitterLatLng(double lat, double lon, int minKm, int maxKm) {
        int thetaDegree = randomInt(1, 360);
        int distanceKm = randomInt(minKm, maxKm);

        double thetaRadian = thetaDegree * Math.PI / 180;
        double directLat = Math.cos(thetaRadian);
        double directLon = Math.sin(thetaRadian);

        double deltaLatDegree = distanceKm * directLat / 111;
        double m = Math.cos(lat * Math.PI / 180);
        double deltaLonDegree = distanceKm * directLon / (111 * m);

        double newLat = lat + deltaLatDegree;
        double newLon = lon + deltaLonDegree;
        return new double[]{newLat, newLon};
    }

    public final void locateOnResume() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest request = LocationRequest.create();
        request.setInterval(1 * 60 * 60 * 1000);
        request.setFastestInterval(1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(request);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                getLocationClient(MapActivity.this).getLastLocation()
                        .addOnCompleteListener(MapActivity.this, new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful()) {
                                    if (task.getResult() != null) {
                                        setCurrentLocation(MapActivity.this, task.getResult());
                                    }
                                    if (getCurrentLocation(MapActivity.this) == null) {
                                        startUpdatesFor(MapActivity.this);
                                    } else {
                                        moveCameraFor(MapActivity.this);
                                    }
                                } else {
                                    if (getCurrentLocation(MapActivity.this) == null) {
                                        startUpdatesFor(MapActivity.this);
                                    } else {
                                        moveCameraFor(MapActivity.this);
                                    }
                                }
                            }
                        });
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                moveCameraFor(MapActivity.this);
            }
        });

    }

    public final void moveCameraToMessage() {

        LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(locationAttachment.getLat()) && !TextUtils.isEmpty(locationAttachment.getLon())) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(locationAttachment.getLat()), Double.parseDouble(locationAttachment.getLon())), ZOOM_LEVEL));
        } else {
            // 消息没有坐标时，用当前位置附近的随机坐标并保存到本地扩展
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension != null) {
                if (localExtension.containsKey("lat") && localExtension.containsKey("lon")) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) localExtension.get("lat"), (Double) localExtension.get("lon")), ZOOM_LEVEL));
                } else if (currentLocation != null) {
                    double[] latLng = jitterLatLng(currentLocation.getLatitude(), currentLocation.getLongitude(), 1, 3);
                    localExtension.put("lat", latLng[0]);
                    localExtension.put("lon", latLng[1]);
                    message.setLocalExtension(localExtension);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                    EventBus.getDefault().post(new MessageRefreshEvent(message));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) localExtension.get("lat"), (Double) localExtension.get("lon")), ZOOM_LEVEL));
                } else {
                    return;
                }
            } else if (currentLocation != null) {
                double[] latLng = jitterLatLng(currentLocation.getLatitude(), currentLocation.getLongitude(), 1, 3);
                localExtension = new HashMap<>();
                localExtension.put("lat", latLng[0]);
                localExtension.put("lon", latLng[1]);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageRefreshEvent(message));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((Double) localExtension.get("lat"), (Double) localExtension.get("lon")), ZOOM_LEVEL));
            } else {
                return;
            }
        }

        binding.layoutUser.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(user.getAvatar())
                .apply(ImageOptions
                        .forGender(user
                                        .getGender()))
                .into(binding.ivAvatar);
    }

    public static FusedLocationProviderClient getLocationClient(final MapActivity activity) {
        return activity.locationClient;
    }

    public static void setCurrentLocation(final MapActivity activity, final Location location) {
        activity.currentLocation = location;
    }

    public static Location getCurrentLocation(final MapActivity activity) {
        return activity.currentLocation;
    }

    public static void startUpdatesFor(final MapActivity activity) {
        activity.startLocationUpdates();
    }

    public static void moveCameraFor(final MapActivity activity) {
        activity.moveCameraToMessage();
    }
}
