/*
 * Picks one of three API implementations by an integer type and loads it by reflection from a
 * class name, so only the chosen module has to be on the classpath. setSDKType must run before
 * getInstance: it records the type and creates that type's object once, and getInstance returns
 * the cached object for the current type. Objects for types chosen earlier stay cached, so
 * switching back to one reuses it.
 */
package com.ralreria.factory;

import com.ralreria.commonlib.base.api.API;

public class RalreRia {
    /**
     * Starts at -1, which no case matches, so getInstance returns null until a supported type is
     * set.
     */
    private static volatile int mType = -1;
    private static API xyInstance;
    private static API polyComInstance;
    private static API huaWeiInstance;

    private RalreRia() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static void setSDKType(int sdkType){
        // The type is stored before the switch, so an unsupported value still becomes the current
        // type even though the call throws.
        mType = sdkType;
        try {
            switch (mType){
                case 3:
                    if (huaWeiInstance == null) {
                        synchronized (RalreRia.class) {
                            if (huaWeiInstance == null) {
                                // newInstance needs a public no-argument constructor; the second
                                // null check inside the lock stops two threads from both creating
                                // the object.
                                huaWeiInstance = (API) Class.forName("com.ralreria.cloudlink.common.CloudLink").newInstance();
                            }
                        }
                    }
                    break;
                case 1:
                    if (xyInstance == null) {
                        synchronized (RalreRia.class) {
                            if (xyInstance == null) {
                                xyInstance = (API) Class.forName("com.ralreria.xysdk.common.Xy").newInstance();
                            }
                        }
                    }
                    break;
                case 2:
                    if (polyComInstance == null) {
                        synchronized (RalreRia.class) {
                            if (polyComInstance == null) {
                                polyComInstance = (API) Class.forName("com.ralreria.polycom.common.Poly").newInstance();
                            }
                        }
                    }
                    break;
                default:
                    throw new UnsupportedOperationException("SDKType is not found, Please refer to @Constant.ApiType.");
            }
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
            throw new UnsupportedOperationException("SDK is not configured, Please check the operation.");
        }
    }

    public static int getApiType(){
        return mType;
    }

    public static API getInstance(){

        switch (mType){
            case 3:
                return huaWeiInstance;

            case 1:
                return xyInstance;


            case 2:
                return polyComInstance;

        }
        // Reached for -1 and any unsupported type.
        return null;
    }




}
