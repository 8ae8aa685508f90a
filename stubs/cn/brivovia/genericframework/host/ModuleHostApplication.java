// Stand-in for the host app that loads this module: at start it keeps its context for the common
// library, boots the framework, creates the module's application and runs its onCreate, and
// registers the module's controllers.
package cn.brivovia.genericframework.host;

import android.app.Application;

import cn.brivovia.genericframework.basic.FrameworkFacade;

import com.vellatia.commonlibrary.context.AppContext;

import com.ct.rantu.game.image.GamePictureModuleApplication;
import com.ct.rantu.game.image.controller.ImageController;

public class ModuleHostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().setContext(this);
        new GamePictureModuleApplication().onCreate();
        FrameworkFacade.getInstance().getEnvironment().registerController(new ImageController());
    }
}
