/*
 * Loads the screen, display and net configs on a background thread, in that order. Each step
 * catches its own IOException and reports it through notifyError, then carries on, so one run can
 * post several errors and still end with a finish notice. Any model that is still null afterwards,
 * such as one whose file is missing, is replaced by a new default before finishing.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;

import com.obvarix.app.lingxinled.bean.DisplayModel;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.bean.sub.ScreenModel;

import java.io.IOException;

final class ConfigLoadThread extends Thread {
    final TaskCallback listener;
    final Context context;
    ConfigLoadThread(TaskCallback listener, Context context) {
        this.listener = listener;
        this.context =context;

    }
    public void run() {
        DisplayManager.notifyStart(listener);//通知开始了

        try {
              DisplayManager.restoreScreenConfig(context);
          } catch (IOException e) {
              DisplayManager.notifyError(listener,e);
          }



        try {
              DisplayManager.restoreDisplayConfig(context);
          } catch (IOException e) {
               DisplayManager.notifyError(listener,e);

          }


        try {
              DisplayManager.restoreNetConfig(context);
          } catch (IOException e) {

              DisplayManager.notifyError(listener,e);
          }
            // Defaults are filled only after all three reads, so all three fields are non-null by
            // the time the finish notice is posted.
            if(DisplayManager.netConfig==null){
                DisplayManager.netConfig=new NetConfigBean();
            }
            if(DisplayManager.screenModel==null){
                DisplayManager.screenModel=new ScreenModel();
            }
         if(DisplayManager.displayModel==null){
             DisplayManager.displayModel=new DisplayModel();
         }

        DisplayManager.notifyFinish(listener);
    }
}
