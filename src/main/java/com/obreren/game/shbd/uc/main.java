/*
 * Cocos2d-x activity that loads the cocos2dlua native library when the class loads, draws through
 * a LuaGLSurfaceView, and ties UCHelper setup and teardown to its own creation and destruction. It
 * reads and writes an exit flag on the ReportApplication.
 */
package com.obreren.game.shbd.uc;

import android.os.Bundle;

import com.obreren.tools.errorreport.ReportApplication;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class main extends Cocos2dxActivity{
	static {
        System.loadLibrary("cocos2dlua");
    }
	private ReportApplication reportApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState){
         super.onCreate(savedInstanceState);
         // The cast needs the app's Application class to be ReportApplication, or it throws
         // ClassCastException.
         reportApplication=(ReportApplication) this.getApplication();
         reportApplication.setNeed2Exit(false);
         UCHelper.onCreate(this);
   	}

	@Override
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
		return new LuaGLSurfaceView(this);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		if(reportApplication.need2Exit()){
			this.finish();
		}
	}
	
	@Override
	public void onDestroy(){
		UCHelper.onDestroy();
		super.onDestroy();
	}
}
