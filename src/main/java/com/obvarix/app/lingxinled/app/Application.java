/*
 * Application entry point that, on creation, keeps itself in a static field for code that has no
 * Context, then runs AppSetup.init, starts the background config load and calls
 * TextRenderer.ensureInstance.
 */
package com.obvarix.app.lingxinled.app;

import android.content.Context;

import com.obvarix.app.lingxinled.setup.AppSetup;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.format.TextRenderer;

public class Application extends android.app.Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
            super.onCreate();
            appContext=this;
            AppSetup.init(this);
                //加载配置文件
                DisplayManager.loadAllConfigs(this,new AppInitCallback(this));

                TextRenderer.ensureInstance();

        }

}
