/*
 * Shows two splash layouts 1.5 seconds apart, then either shows the FirstReadyData screen or, 1.5
 * seconds later, checks on a worker thread whether a host is reachable and either starts main or
 * calls NetUtil.KillMeForNetBad. The FirstReadyData made in onCreate is read by these delayed
 * callbacks, so init runs before showLogo1.
 */
package com.obreren.game.shbd.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.evrevia.liangshan.uc.R;
import com.obreren.tools.firstreadydata.FirstReadyData;
import com.obreren.tools.netutil.NetUtil;

public class splash extends Activity{
	private  FirstReadyData frd=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		frd=new FirstReadyData();
		frd.init(this);
		this.showLogo1();
	}
	private void showLogo1(){
		this.setContentView(R.layout.shbd_splash);
		// Made on the UI thread, this Handler runs the switch to the second layout on that thread
		// after 1500 ms.
		new Handler().postDelayed(new Runnable(){  
			@Override  
			public void run() { 
				splash.this.showLogo2();
			}}, 1500);  
	}
	private void showLogo2(){
		this.setContentView(R.layout.uc_splash);
		// When HasReadyData is false, the network check and the start of main are skipped.
		if(!frd.HasReadyData())
		{
			new Handler().postDelayed(new Runnable(){  
				@Override  
				public void run() { 
					frd.showReadyData();
				}}, 1500);  
	
		}else{
			new Handler().postDelayed(new Runnable(){  
				@Override  
				public void run() { 
					(new Thread() {
                        @Override
                        public void run() {
                           // Gives this worker thread its own Looper; calling prepare twice on one
                           // thread would throw.
                           Looper.prepare();
                           if(!NetUtil.isOnline(splash.this,"www.baidu.com")){
                           NetUtil.KillMeForNetBad(splash.this);
                           }else{
                               Intent intent = new Intent(Intent.ACTION_MAIN);   
                               intent.setClass(splash.this.getApplication(), main.class);  
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
                                splash.this.startActivity(intent); 
                                // Quit first, so this runs what is posted, then the thread ends.
                                Looper.myLooper().quitSafely();
                                Looper.loop(); 
                           }
                            
                        }
                    }).start();
				}}, 1500);  
	
		}
	}
}
