/*
 * Static holder of the app's display, screen and net configuration models and of the preview view
 * that mirrors them. ConfigLoadThread fills the models at startup and the save threads write them
 * back, while the getters reload a model lazily from its file when it is still null. Edit methods
 * find a program by its index field, change it, then rebuild the matching preview views through
 * updatePreview. Validation methods stop at the first problem, show a Toast and return false.
 * Background tasks report through handler, which loadAllConfigs creates, so loadAllConfigs must
 * run first.
 */
package com.obvarix.app.lingxinled.codec;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.widget.Toast;

import com.app.obvarix.tianwanframe.util.DebugLog;
import com.app.obvarix.tianwanframe.util.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvarix.app.lingxinled.R;
import com.obvarix.app.lingxinled.app.Application;
import com.obvarix.app.lingxinled.bean.DisplayModel;
import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.utils.EnumAdapterFactory;
import com.obvarix.app.lingxinled.bean.sub.NetConfigBean;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.bean.sub.ScreenModel;
import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.bean.zone.AreaModel;
import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.ui.IndicatorContainer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DisplayManager {

    /**
     * Created in loadAllConfigs on the calling thread; every notify method posts to it, so
     * callbacks run on that thread, and a notify before loadAllConfigs throws
     * NullPointerException.
     */
    private static Handler handler;

    /**
     * Package-private so ConfigLoadThread can assign the loaded models directly.
     */
    static DisplayModel displayModel;
    public static int selectedIndex;
    static ScreenModel screenModel;
    static NetConfigBean netConfig;
    /**
     * Null until setPreviewRenderer is called; updatePreview checks for null, but refreshProgram
     * uses it directly.
     */
    private static IndicatorContainer previewRenderer;

 

    //根据项目索引获取项目
    public static ProgramModel getProgramModel(int index){
        // Matches the program's own index field, not its list position; an unknown index throws
        // RuntimeException instead of returning null.
        for (ProgramModel model:displayModel.getProgramModels()){
            if(index==model.getIndex()){
                return model;
            }
        }
        throw  new RuntimeException("invalid program model index: "+index);
    }

    //根据项目索引与区域索引获取区域
    public static MixModel getMixModel(Context context,int programIndex,int mixIndex){
        // mixIndex is a list position, so an out-of-range value throws IndexOutOfBoundsException.
        return getProgramModel(programIndex).getmMixModels().get(mixIndex);

    }

    public static void clearPreviewRenderer() {
        // After this, updatePreview does nothing until a new renderer is set.
        previewRenderer = null;
    }

    public static void restoreDisplayConfig(Context context) throws  IOException{
        // Uses the same Gson setup as ConfigSaveThread so the saved JSON parses back.
        Gson gson =new GsonBuilder().registerTypeAdapterFactory(new EnumAdapterFactory()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        DebugLog.logDebug("restore display: "+ FileUtil.readFileText(context,"defaut_display_cfg.json"));
        // A missing file makes openFileInput throw FileNotFoundException, an IOException, before
        // the assignment, so displayModel keeps its old value.
        displayModel =FileUtil.readJson(gson,context.openFileInput("defaut_display_cfg.json"),DisplayModel.class);
    }


    //刷新指定项目
    public static void refreshProgram(Context context,int programIndex) {
        ProgramModel programModel =getProgramModel(programIndex);
        // A framed program uses its border width as the indicator level; otherwise the indicator
        // is reset.
        if(programModel.isFramed()){
            previewRenderer.setIndicatorLevel(programModel.getProgramBorder().getWidth());
        }else{
            previewRenderer.resetIndicator();
        }


        // Each area follows the same rule: hide its view if it is showing but is now hidden,
        // otherwise show a freshly built preview whenever it is visible, even if it is already
        // showing; a hidden area that is not showing is left alone.
        if(previewRenderer.isShowing(programModel.getmDigitClockModel())&&!programModel.getmDigitClockModel().isShow()){
            previewRenderer.hideView(programModel.getmDigitClockModel());
        }else if(programModel.getmDigitClockModel().isShow()){
            previewRenderer.showView(programModel.getmDigitClockModel(), programModel.getmDigitClockModel().getPreView(context, programModel));
        }


        if(previewRenderer.isShowing(programModel.getmAnalogclockModel())&&!programModel.getmAnalogclockModel().isShow()){
            previewRenderer.hideView(programModel.getmAnalogclockModel());
        }else if(programModel.getmAnalogclockModel().isShow()){
            previewRenderer.showView(programModel.getmAnalogclockModel(), programModel.getmAnalogclockModel().getPreView(context, programModel));
        }
        for (MixModel mixModel:programModel.getmMixModels()){

            if(previewRenderer.isShowing(mixModel)&&!mixModel.isShow()){
                previewRenderer.hideView(mixModel);
            }else if(mixModel.isShow()){
                previewRenderer.showView(mixModel, mixModel.getPreView(context, programModel));
            }
        }
    }


    public static void setMixModel(Context context,int programIndex,int areaIndex,MixModel mixModel) {
        ProgramModel programModel =getProgramModel(programIndex);
        // areaIndex is a list position; the new area replaces the old one and its preview is
        // updated with option 0.
        programModel.getmMixModels().set(areaIndex,mixModel);
        updatePreview(context,0, mixModel,programModel);


    }

    //设置模拟时钟
    public static void setAnalogClockModel(Context context,int programIndex, AnalogClockModel analogClockModel) {
        ProgramModel programModel =getProgramModel(programIndex);
        programModel.setmAnalogclockModel(analogClockModel);

        // A hidden clock gets no preview call here, so any existing view of it stays as it is.
        if(analogClockModel.isShow()){
            updatePreview(context, 0, analogClockModel,programModel);
        }

        // Mix area 0's preview is rebuilt too when it is visible; get(0) requires the program to
        // have at least one mix area.
        MixModel mixModel=programModel.getmMixModels().get(0);
        if(mixModel.isShow()){
            updatePreview(context,0,mixModel,programModel);

        }
    }






    //option: 0 添加或修改区域, 1 显示区域, 2 隐藏区域
    public static void updatePreview(Context context,int option,AreaModel areaModel,ProgramModel programModel) {
        //明确在外面已经获取到programModel了，这里不再获取。
        if(previewRenderer != null) {
            // Nothing happens when no renderer is set, and options other than 0, 1 and 2 are
            // ignored.
            switch (option) {
                case 0:

                    // Option 0 replaces an existing view and option 1 adds one; both build a new
                    // preview from areaModel and programModel.
                    previewRenderer.updateView(areaModel, areaModel.getPreView(context, programModel));
                    break;
                case 1:
                    previewRenderer.showView(areaModel, areaModel.getPreView(context, programModel));

                    break;
                case 2:
                    previewRenderer.hideView(areaModel);
                    break;
                default:
                    break;
            }
        }
    }


    //设置数字时钟
    public static void setDigitClockModel(Context context,int programIndex, DigitClockModel digitClockModel) {
        // Same steps as setAnalogClockModel: redraw the clock when visible, then redraw mix area 0
        // when visible.
        ProgramModel programModel =getProgramModel(programIndex);
        programModel.setmDigitClockModel(digitClockModel);

        if(digitClockModel.isShow()){
            updatePreview(context, 0,digitClockModel,programModel);
        }
        MixModel mixModel=programModel.getmMixModels().get(0);
        if(mixModel.isShow()){
            updatePreview(context,0, mixModel,programModel);
        }

    }



    public static void loadAllConfigs(Context context,TaskCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread; callbacks of later tasks run there too.
        handler=new Handler();
        new ConfigLoadThread(callback,context).start();
    }

    public static void setPreviewRenderer(Context context,IndicatorContainer renderer) {
        previewRenderer = renderer;

    }


    public static void exportToFile(Context context, String path, TaskCallback callback) {

        // Starts a new ConfigExporter thread and returns at once; the outcome arrives through
        // callback.
        new ConfigExporter(callback,path,context).start();
    }

    public static void setAnalogClockShow(Context context,boolean show,int programIndex) {
        ProgramModel programModel =getProgramModel(programIndex);

        AnalogClockModel analogClockModel=programModel.getmAnalogclockModel();
        analogClockModel.setIsShow(show);
        // Option 1 shows the clock view and option 2 hides it; mix area 0 is then rebuilt when it
        // is visible.
        updatePreview(context,show?1:2, analogClockModel,programModel);
        MixModel mixModel=programModel.getmMixModels().get(0);
        if(mixModel.isShow()){
            updatePreview(context,0,mixModel,programModel);
        }
    }

    static void notifyStart(TaskCallback callback) {
        // Posted rather than called, so the callback runs on the handler's thread and not on the
        // worker thread.
        handler.post(new StartNotifier(callback));
    }


    public static boolean isAreaValid(Context context,int programIndex,AreaModel areaModel) {

         // Start must be strictly less than end on both axes; e.g. startX 10 with endXX 10 fails
         // and shows the ErrorAreaLocation Toast.
         if(!((areaModel.getStartX()<areaModel.getEndXX())&&(areaModel.getStartY()<areaModel.getEndYY()))){
             Toast.makeText(context,context.getString(R.string.ErrorAreaLocation,areaModel.getName()),Toast.LENGTH_LONG).show();

                 return false;
            }

         return true;

    }

    private static boolean areAllValid(Context context,int programIndex,List<AreaModel> areaList) {
        // Stops at the first invalid area, so at most one Toast is shown.
        for(AreaModel areaModel:areaList){
            if(!isAreaValid(context,programIndex,areaModel)){
                return false;
            }
        }
        return true;
    }



    private static  boolean checkAreasNotOverlap(Context context,AreaModel areaModel1,AreaModel areaModel2) {

        // Two rectangles are apart when their centres differ by at least the sum of their
        // half-sizes on either axis. Example: x 0..9 gives centre 4 and half-size 10/2 = 5, and x
        // 10..19 gives centre 14 and half-size 5; since 10 >= 5+5, they do not overlap. Centres
        // and half-sizes use integer division before being widened to float.
        Point center1=new Point((areaModel1.getEndXX()+areaModel1.getStartX())/2, (areaModel1.getEndYY()+areaModel1.getStartY())/2);
        Point  center2=new Point((areaModel2.getEndXX()+areaModel2.getStartX())/2, (areaModel2.getEndYY()+areaModel2.getStartY())/2);
        float minimalDistXX=(areaModel1.getEndXX()-areaModel1.getStartX()+1)/2;

        float  minimalDistYY=(areaModel1.getEndYY()-areaModel1.getStartY()+1)/2;
        float  minimalDistX2=(areaModel2.getEndXX()-areaModel2.getStartX()+1)/2;
        float  minimalDistY2=(areaModel2.getEndYY()-areaModel2.getStartY()+1)/2;

        if ((Math.abs(center1.x-center2.x)>=minimalDistXX+minimalDistX2)||(Math.abs(center1.y-center2.y)>=minimalDistYY+minimalDistY2)){
            return  true;
        }

        // On overlap, the Toast names both areas by type name and area name.
        Toast.makeText(context,String.format(context.getString(R.string.ErrorAreaOverLay),areaModel1.getAreaType().getName(),areaModel1.getName(),areaModel2.getAreaType().getName(),areaModel2.getName()),Toast.LENGTH_LONG).show();
        return  false;
    }

    //判断区域颜色是否正确
    private static boolean checkMixColor(Context context,MixModel mixModel) {

        // Hidden areas always pass, and only a framed area's border is checked against the current
        // screen's colour mode.
        if(!mixModel.isShow()){
             return  true;
        }
        if (mixModel.isFramed()) {
            // Requires screenModel to be loaded, since it is read here without a null check.
            if(!screenModel.getScreenConfigBean().getScreenColorMode().isColorFit(mixModel.getmBorderModel())){

                Toast.makeText(context,context.getString(R.string.ErrorAreaColor,mixModel.getAreaType().getName(), mixModel.getName()),Toast.LENGTH_LONG).show();
                return  false;
            }

        }
        return true;
    }




    public static boolean isVersionMatch(Context context,String path) {


        int fileVersion;
        try {
            // The file's first line and the version string resource must both parse to the same
            // int; any exception, including a missing file or non-numeric text, yields false.
            fileVersion = Integer.parseInt(FileUtil.readFirstLine(path));
            int appVerison = Integer.parseInt(context.getResources().getString(R.string.version));
            if (fileVersion == appVerison) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;

    }

    private static boolean checkAllPairs(Context context,List<AreaModel> areas) {
        int count =areas.size();
        // Each unordered pair is checked once, n(n-1)/2 checks, e.g. 4 areas give 6; an empty or
        // single-area list passes.
        for (int first =0;first<count-1;++first){
            for (int second =first+1;second<count;++second){
                if(!checkAreasNotOverlap(context,areas.get(first),areas.get(second))){
                    return false;
                }
            }
        }
        return true;
    }


    public static DisplayModel getDisplayModel() {
        // Lazy load: a null model is read from its file through the application context, and an
        // IOException falls back to an empty default model.
        if(displayModel==null){
            try {
                restoreDisplayConfig(Application.getAppContext());

            } catch (IOException e) {
                displayModel =new DisplayModel();
            }
        }
            return displayModel;
    }





    public static ScreenConfigBean getScreenConfigBean(int index) {
        // Looks up the bean by its index field and throws RuntimeException for an unknown index.
        for (ScreenConfigBean screenConfigBean:screenModel.getScreenConfigBeans()){
            if(index==screenConfigBean.getIndex()){
                return screenConfigBean;
            }
        }
        throw  new RuntimeException("invalid Screen index: "+index);

    }


    public static void restoreNetConfig(Context context) throws IOException {
        // Same parse and log steps as restoreDisplayConfig, but for the net config file.
        Gson gson =new GsonBuilder().registerTypeAdapterFactory(new EnumAdapterFactory()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        DebugLog.logDebug("restore net config: "+ FileUtil.readFileText(context,"defaut_net_cfg.json"));
        netConfig=FileUtil.readJson(gson,context.openFileInput("defaut_net_cfg.json"),NetConfigBean.class);
    }


    public static void saveDisplayConfig(Context context,TaskCallback callback) {
        // Runs on a new thread; callback may be null, in which case no notices are posted.
        new ConfigSaveThread(callback,context).start();
    }


    public static void importFromFile(Context context,String path, TaskCallback callback) {

        // Starts a ConfigImporter thread; the result comes back through callback.
        new ConfigImporter(callback,path,context).start();

    }

    public static void setDigitClockShow(Context context,boolean isShow, int programIndex) {
        ProgramModel programModel =getProgramModel(programIndex);

        DigitClockModel digitClockModel =programModel.getmDigitClockModel();
        digitClockModel.setIsShow(isShow);
        // Mirrors setAnalogClockShow for the digital clock.
        updatePreview(context,isShow?1:2, digitClockModel,programModel);
        MixModel mixModel=programModel.getmMixModels().get(0);
        if(mixModel.isShow()){
            updatePreview(context,0,mixModel,programModel);
        }
    }



    static void notifyFinish(TaskCallback callback) {
        // Posts are queued after any earlier ones on the same handler, so start, error and finish
        // notices arrive in the order they were posted.
        handler.post(new FinishNotifier(callback));
    }

    public static boolean checkProgramColor(Context context,int programIndex) {

        ProgramModel programModel =getProgramModel(programIndex);

        if(!programModel.isShow()){
            DebugLog.logDebug("mixdel true");
            return true;
        }

            // The program's own border is checked first, then each mix area through checkMixColor;
            // the first misfit shows ErrorAreaColor and returns false.
            if (programModel.isFramed()){
                if(!screenModel.getScreenConfigBean().getScreenColorMode().isColorFit(programModel.getProgramBorder())) {
                    Toast.makeText(context,context.getString(R.string.ErrorAreaColor,programModel.getName(),""),Toast.LENGTH_LONG).show();
                    return false;

                }
            }
            List<MixModel> mixModels=programModel.getmMixModels();
            for(MixModel mixModel:mixModels){
                if(!checkMixColor(context,mixModel)){
                    return false;
                }
            }
            DebugLog.logDebug("mixdel true");
        return true;
    }




    public static boolean checkAreaNotOverlapping(Context context,int programIndex, AreaModel areaModel) {
        // The list holds only visible areas, with a framed mix area stored as its border model;
        // remove matches by equals.
        List<AreaModel> areas =collectAreas(programIndex);
        // If areaModel is not in the list, for example because it is hidden, the ErrorAreaRemove
        // Toast is shown and false returned; otherwise it is checked against every other visible
        // area.
        if(areas.remove(areaModel)){
            for (AreaModel areaModel2:areas) {
                 if(!checkAreasNotOverlap(context,areaModel,areaModel2)){
                     return  false;
                 }
            }

            return true;

        }
        Toast.makeText(context,context.getString(R.string.ErrorAreaRemove,areaModel.getName()),Toast.LENGTH_LONG).show();
        return  false;
    }


    public static NetConfigBean getNetConfig(){
        // Lazy load, with a new NetConfigBean as the fallback on IOException.
        if(netConfig==null){
            try {
                restoreNetConfig(Application.getAppContext());
            } catch (IOException e) {
                netConfig=new NetConfigBean();
            }
        }
        return netConfig;
    }


    //把这个项目的各个区域汇总成list
    private static List<AreaModel> collectAreas(int programIndex) {
         ProgramModel programModel =getProgramModel(programIndex);
         List<AreaModel> areas =new ArrayList<>();

        // The order is digital clock, analog clock, then mix areas in list order, each added only
        // if visible.
        if (programModel.getmDigitClockModel().isShow()){
            areas.add(programModel.getmDigitClockModel());
        }
        if (programModel.getmAnalogclockModel().isShow()){
            areas.add(programModel.getmAnalogclockModel());
        }

        for(MixModel mixModel:programModel.getmMixModels()){
               if (mixModel.isShow()) {
                    // A framed mix area contributes its border model, so the bounds and overlap
                    // checks use the outer frame.
                    if (mixModel.isFramed()) {
                        areas.add(mixModel.getmBorderModel());
                    } else {
                        areas.add(mixModel);
                    }
                }

        }

        return areas;


    }

    public static void restoreScreenConfig(Context context) throws IOException {
        Gson gson =new GsonBuilder().registerTypeAdapterFactory(new EnumAdapterFactory()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        DebugLog.logDebug("restore screen config: "+ FileUtil.readFileText(context,"defaut_screen_cfg.json"));
        // Replaces screenModel; a missing file throws before the assignment.
        screenModel =FileUtil.readJson(gson,context.openFileInput("defaut_screen_cfg.json"),ScreenModel.class);
    }



    public static void removeProgram(Context context,int programIndex) {

        // Removes by index field rather than by position; an unknown index removes nothing and
        // raises no error.
        for(int i=0;i<displayModel.getProgramModels().size();i++){
            if(programIndex==displayModel.getProgramModels().get(i).getIndex()){
               displayModel.getProgramModels().remove(i);
            }
        }

        logProgramList();

    }




    public static void saveNetConfig(Context context,TaskCallback callback) {
        // Each save method starts its own thread per call and returns at once.
        new NetConfigSaver(callback,context).start();

    }




    static void notifyError(TaskCallback callback, Exception e) {
        handler.post(new ErrorNotifier(callback,e));
    }

    private static int  allocateIndex(int scrId){

        // One slot per program on a screen, so each screen holds at most 32 programs.
        boolean[] indexPool =new boolean[32];
        for (int position = 0; position <displayModel.getProgramModels().size() ; position++) {
            if (scrId==displayModel.getProgramModels().get(position).getScrId()){

                // The slot is the index modulo 32, since indices are built as scrId*32 + slot.
                indexPool[displayModel.getProgramModels().get(position).getIndex()%32]=true;
            }
        }
        for (int slot = 0; slot <indexPool.length ; slot++) {
            if(!indexPool[slot]){
                // Example: on screen 2, programs 64 and 65 take slots 0 and 1, so the next index
                // is 2*32+2 = 66; -1 means all 32 slots are taken.
                return scrId*32+slot;
            }
        }
        return -1;
    }



    public static ScreenModel getScreenModel() {
        // Lazy load, with a new ScreenModel as the fallback on IOException.
        if(screenModel==null){
            try {
                restoreScreenConfig(Application.getAppContext());

            } catch (IOException e) {
                screenModel =new ScreenModel();
            }
        }
        return  screenModel ;
    }





    public static void deleteScreenItem(Context context, int position) {
        // position is a list position inside the screen model.
        getScreenModel().deleteItemAt(position);


    }

    public static void saveScreenConfig(Context context,TaskCallback callback) {
        new ScreenConfigSaver(callback,context).start();
    }

    public static boolean checkAllProgramAreas(Context context) {
        for (ProgramModel programModel:displayModel.getProgramModels()){
            // Only programs with isShow and isScrSelected both true are checked, and the first
            // failure stops the loop.
            if(programModel.isShow()&&programModel.isScrSelected()&&!checkProgramAreas(context,programModel.getIndex())){
                return  false;
            }
        }
        return true;
    }

    // 查找第一个存在并为空闲区域的项目名，找不到时返回null
    public static String findIdleProgramName() {
        for(ProgramModel programModel:displayModel.getmProgramModels()){
            // A program counts as idle when it is shown and screen-selected with both clocks and
            // mix area 0 hidden; other mix areas are not examined.
            if (programModel.isShow()&&programModel.isScrSelected()&&!programModel.getmAnalogclockModel().isShow()&&!programModel.getmDigitClockModel().isShow()&&!programModel.getmMixModels().get(0).isShow()){
                return programModel.getName();
            }
        }
        return null;
    }

    public static boolean checkAllPrograms(Context context) {
        for (ProgramModel programModel:displayModel.getProgramModels()){
            // Same filter as checkAllProgramAreas, applied to the colour checks.
            if(programModel.isShow()&&programModel.isScrSelected()&&!checkProgramColor(context,programModel.getIndex())){
                return  false;
            }
        }
        return true;
    }


    public static AnalogClockModel getAnalogClockModel(Context context,int programIndex) {
        return getProgramModel(programIndex).getmAnalogclockModel();
    }

    public static ProgramModel createProgram(Context context) {
        // The program belongs to the current screen model's index and takes the first free slot
        // there; null is returned when all 32 slots are used.
        int scrId =DisplayManager.getScreenModel().getIndex();
        int index =allocateIndex(scrId);
        if (-1==index){
            return null;
        }

        ProgramModel model =new ProgramModel(index,scrId);
        // Appended to the end of the list, so list position can differ from index order once slots
        // are reused.
        displayModel.getProgramModels().add(model);
        logProgramList();

        return model;
    }

    public static DigitClockModel getDigitClockModel(Context context,int programIndex) {
        return getProgramModel(programIndex).getmDigitClockModel();
    }

    public static ScreenConfigBean createScreenConfig(Context context) {

        int index =-1;


        // Picks the smallest index from 0 to 63 not used by any existing screen config; if all 64
        // are taken, null is returned.
        for (int i = 0; i < 64; i++) {
            boolean hasCollide =false;
            // Reads screenModel directly, so it must already be loaded; only the later calls go
            // through getScreenModel.
            for (ScreenConfigBean screenConfigBean:screenModel.getScreenConfigBeans()){
                if(i ==screenConfigBean.getIndex()){
                    hasCollide =true;
                    break;
                }
            }
            if(!hasCollide){
                index=i;
                break;
            }

        }
        ScreenConfigBean screenConfigBean =null;

        if(index==-1){
            DebugLog.logDebug("屏幕配额已用完");

            }else {
                screenConfigBean =new ScreenConfigBean(index);
                // Only a config whose index equals the screen model's current index stays visible;
                // the others start hidden.
                if(getScreenModel().getIndex()!=index){
                    screenConfigBean.setIsShow(false);
                }
                getScreenModel().addItem(screenConfigBean);
        }
        return screenConfigBean;
    }

    private static boolean checkProgramAreas(Context context,int programIndex) {

        List<AreaModel> areas =collectAreas(programIndex);

        // && short-circuits, so overlaps are checked only when every area has valid bounds.
        return areAllValid(context,programIndex,areas)&&(checkAllPairs(context,areas));
    }
    private static void logProgramList() {
        StringBuilder inform = new StringBuilder();
        for(ProgramModel programModel:displayModel.getProgramModels()){

            inform.append(programModel.getIndex());
            // Example: program 0 shown and program 1 hidden are logged as "0V 1 ".
            inform.append(programModel.isShow() ? "V" :"");
            inform.append(" ");
        }
        DebugLog.logDebug("display ProgramModel: "+ inform);
    }

}
