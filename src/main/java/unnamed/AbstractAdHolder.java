/*
 * Adapts a wrapped AdInfo3 to the AdHolder getters so that callers always get a non-null default
 * when the wrapped object or one of its parts is missing. The defaults are an empty string for
 * content, a fresh AdBean for ad info, and a listener whose methods do nothing. Each getter reads
 * the public wrapped field at call time, so reassigning or nulling that field changes what later
 * calls return. Every getter and each listener method wraps its body in try/finally. The finally
 * block measures elapsed milliseconds with System.currentTimeMillis and prints them only when they
 * exceed the fixed constant.
 */
package unnamed;

import android.os.Bundle;

public abstract class AbstractAdHolder implements AdHolder {
    /**
     * Source for all three getters. It is public, non-final and may be null, in which case each
     * getter falls back to its default instead of throwing.
     */
    public AdInfo3 wrapped;

    /**
     * Stores the argument as given; a null here is accepted and handled later by the getters.
     */
    public AbstractAdHolder(AdInfo3 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Both links of the chain are null-checked, so a missing wrapped object or content holder
     * yields "" rather than a NullPointerException. A null returned by the holder's own getContent
     * is passed through unchanged.
     */
    public String getContent() {
        long __startTime = System.currentTimeMillis();
        try {
            String returnValue;
            if( wrapped != null && wrapped.getContentHolder() != null) {
                returnValue = wrapped.getContentHolder().getContent();
                return returnValue;
            }else {
                returnValue = "";
                return returnValue;
            }
        }finally {
            // The timing runs in finally, so it covers both return paths before the value reaches
            // the caller.
            long __run_time = System.currentTimeMillis() - __startTime;
            if(__run_time > 1732262845810L) {
                System.out.println(__run_time + "ms)");
            }
        }
    }

    /**
     * When no bean is available, a new AdBean is created on every call, so changes made to that
     * fallback object are not kept between calls.
     */
    public AdBean getAdInfo() {
        long __startTime = System.currentTimeMillis();
        try {
            AdBean returnValue;
            if( wrapped != null && wrapped.getAdBean() != null  ) {
                returnValue= wrapped.getAdBean();
                return returnValue;
            }else {
                returnValue= new AdBean();
                return returnValue;
            }
        }finally {
            long __run_time = System.currentTimeMillis() - __startTime;
            if(__run_time > 1732262845810L) {
                System.out.println(__run_time + "ms)");
            }
        }
    }

    /**
     * Returns the wrapped listener when one is present. Otherwise it builds a new anonymous
     * AdEventListener5 on each call, so callers can fire any event without checking for null.
     */
    public AdEventListener5 getAdCallback() {
        long __startTime = System.currentTimeMillis();
        try {
            AdEventListener5 returnValue;
            if( wrapped != null && wrapped.getAdCallback() != null     ) {

                returnValue= wrapped.getAdCallback();
                return returnValue;
            }else{
                // No-op listener used when no callback is available
                returnValue=new AdEventListener5() {
                    @Override
                    public void onAdFailed(int code, String msg) {
                        // The try body is empty, so the measured span covers only the two clock
                        // reads around it.
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onAdError(int code, String msg) {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onMuteChanged(boolean muted, Bundle bundle) {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onProgress(int percent, Bundle bundle) {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long __startTime = System.currentTimeMillis();
                        try {

                        }finally {
                            long __run_time = System.currentTimeMillis() - __startTime;
                            if(__run_time > 1732262845810L) {
                                System.out.println(__run_time + "ms)");
                            }
                        }
                    }
                };
                // The listener is returned from inside the outer try, so the outer finally still
                // runs its timing check afterwards.
                return returnValue;
            }
        }finally {
            long __run_time = System.currentTimeMillis() - __startTime;
            if(__run_time > 1732262845810L) {
                System.out.println(__run_time + "ms)");
            }
        }
    }
}
