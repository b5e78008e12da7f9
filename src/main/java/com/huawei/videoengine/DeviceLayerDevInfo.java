/*
 * Lists the device's cameras through the legacy Camera API and caches each camera's supported
 * preview modes, all in static state shared by every caller. Each camera gets a descriptive string
 * id, and cameraMap turns that id back into the index Camera.open needs. getCameraList builds the
 * list only when it is empty. getCapabilities(String) answers from the cache, rebuilds the list on
 * a miss, and otherwise opens the camera to query it. A capability list pairs every preview format
 * with every preview size at the highest listed frame rate.
 */
package com.huawei.videoengine;

import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceLayerDevInfo {
    private static final String TAG = "HMEVDEV";
    /**
     * Keyed by camera id string. Entries are only ever added, so they survive rebuilds of
     * cameraMap and cameraList.
     */
    static HashMap<String, ArrayList<DeviceLayerCapabilityInfo>> camerCapabilityMap = new HashMap<>();
    /**
     * Maps the id string back to the index that Camera.open takes; cameraList keeps the same ids
     * in index order.
     */
    static HashMap<String, Integer> cameraMap = new HashMap<>();
    static ArrayList<String> cameraList = new ArrayList<>();

    private static void updateCameraList() {
        try {
            // Only the name tables are cleared; cached capabilities stay, so a rebuild does not
            // reopen cameras that are already known.
            cameraMap.clear();
            cameraList.clear();
            int num = Camera.getNumberOfCameras();
            for (int i = 0; i < num; ++i) {
                Camera.CameraInfo camera = new Camera.CameraInfo();
                Camera.getCameraInfo(i, camera);
                String cameraID;
                // Any facing other than back is labelled front. Camera 1 facing front with
                // orientation 270 becomes "Camera 1, Facing front, Orientation 270".
                if (camera.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraID = "Camera " + i
                            + ", Facing back, Orientation "
                            + camera.orientation;
                    cameraMap.put(cameraID, i);
                    cameraList.add(cameraID);
                } else {
                    cameraID = "Camera " + i + ", Facing front, Orientation "
                            + camera.orientation;
                    cameraMap.put(cameraID, i);
                    cameraList.add(cameraID);
                }

                //获取相机参数
                HMEVLogUtil.iLog(TAG, "Before Get Capabilities camera = "+ cameraID);
                // Each camera is opened at most once for capabilities; a null result is not
                // cached, so it is tried again on the next rebuild.
                if(!camerCapabilityMap.containsKey(cameraID)){
                    ArrayList<DeviceLayerCapabilityInfo> capalibites;
                    capalibites = getCapabilities(i);
                    if(capalibites!=null) {
                        camerCapabilityMap.put(cameraID, capalibites);
                    }
                    HMEVLogUtil.iLog(TAG, "END Get Capabilities camera = "+ cameraID);
                }
            }
        }catch (Exception e){
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    public static String[] getCameraList(){
        // The list is built lazily and not refreshed while it holds entries.
        if(cameraList.size() <= 0){
            updateCameraList();
        }
        // Returns null rather than an empty array when no camera was found.
        if(cameraList.size() == 0){
            return null;
        }
        return cameraList.toArray(new String[cameraList.size()]);
    }

    static ArrayList<DeviceLayerCapabilityInfo> getCapabilities(int cameraId) {
        Camera camera = null;
        try {
            HMEVLogUtil.iLog(TAG, "getCapabilities cameraId = "+ cameraId);
            // Opens the camera briefly; if it is busy, open throws and null is returned. The
            // finally block releases it on every path.
            camera = Camera.open(cameraId);
            Camera.Parameters cameraparams = camera.getParameters();
            List<Camera.Size> sizes = cameraparams
                    .getSupportedPreviewSizes();
            List<Integer> frameRates = cameraparams
                    .getSupportedPreviewFrameRates();
            if(sizes == null || frameRates == null) {
                HMEVLogUtil.iLog(TAG, "sizes == null or frameRates == null");
                return null;
            }
            List<Integer> formats = cameraparams.getSupportedPreviewFormats();
            int supportedColorFormats = formats.size();
            int numberOfSizes = sizes.size();

            // The largest listed frame rate is given to every entry, whatever its size or format.
            int fpsMax = 0;
            for(Integer fps :frameRates){
                if( fps > fpsMax){
                    fpsMax = fps;
                }
            }
            int formatCount = 0;
            ArrayList<DeviceLayerCapabilityInfo> infoLst = new ArrayList<>();
            for(Integer format: formats){
                // The j offset cancels out, so this walks sizes 0..n-1 for each format. With 2
                // formats and 3 sizes, j runs 0..2 and then 3..5, giving 6 entries grouped by
                // format.
                for(int j=numberOfSizes * formatCount; j<numberOfSizes * (formatCount+1);j++){
                    Camera.Size size = sizes.get(j - numberOfSizes * formatCount);
                    DeviceLayerCapabilityInfo info = new DeviceLayerCapabilityInfo();
                    info.setWidth(size.width);
                    info.setHeight(size.height);
                    info.setFormat(format);
                    info.setFps(fpsMax);
                    infoLst.add(info);
                }
                formatCount += 1;
            }
            return infoLst;
        } catch (Exception e) {
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            return null;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    static ArrayList<DeviceLayerCapabilityInfo> getCapabilities(String cameraIdStr) {

        // A cache hit returns without opening the camera.
        if(camerCapabilityMap.containsKey(cameraIdStr)){
            return camerCapabilityMap.get(cameraIdStr);
        }
        // A rebuild may fill the cache for this id as it goes.
        updateCameraList();
        if(camerCapabilityMap.containsKey(cameraIdStr)){
            return camerCapabilityMap.get(cameraIdStr);
        }
        if ( cameraMap.size() == 0){
            HMEVLogUtil.iLog(TAG,"cameraMap.size() == 0");
            return null;
        }
        try {
            // An id not in cameraMap gives a null Integer; intValue then throws, which is caught,
            // and null is returned.
            Integer cameraId = cameraMap.get(cameraIdStr);
            ArrayList<DeviceLayerCapabilityInfo> capalibites;
            capalibites = getCapabilities(cameraId.intValue());
            if(capalibites==null){
                return null;
            }
            camerCapabilityMap.put(cameraIdStr, capalibites);
            return camerCapabilityMap.get(cameraIdStr);
        }catch (Exception e){
            HMEVLogUtil.eLog(TAG, Log.getStackTraceString(e));
            HMEVLogUtil.eLog(TAG, e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Array form of getCapabilities(String); returns null when the camera is unknown or could not
     * be queried.
     */
    public static DeviceLayerCapabilityInfo[] getCameraCablities(String cameraIdStr){

        HMEVLogUtil.iLog(TAG, "cameraIdStr = "+cameraIdStr);
        ArrayList<DeviceLayerCapabilityInfo> capalibites = getCapabilities(cameraIdStr);
        if(capalibites==null){
            HMEVLogUtil.iLog(TAG, "capalibites == null");
            return null;
        }
        return capalibites.toArray(new DeviceLayerCapabilityInfo[capalibites.size()]);
    }
}
