/*
 * Gives a lazily created shared instance, not synchronised, for resolving the external storage
 * root and making sure an image folder exists under it.
 */
package com.dormero.navigaterapp.nav;

import android.os.Environment;

import java.io.File;

public class SystemPath  {
	private static SystemPath instance = null; 
	public SystemPath(){}
    public static SystemPath getInstance(){
		if(instance == null){
			instance = new SystemPath();
		}
		return instance;
	}
	/**
	 * 获得SD卡目录
	 */
	public String  getSDPath(){
	    
	    // Only a mounted state counts as available.
	    boolean sdCardExist = Environment.getExternalStorageState().equals(
	    Environment.MEDIA_MOUNTED);
	    if(sdCardExist){
	        return Environment.getExternalStorageDirectory().toString();  //获得SD卡目录
	    }else{
	        return "";
	    }
	}
	/**
	 * 创建文件夹
	 * @param dirPath
	 */
	public void CreateDir(final String dirPath){
	    
	    File destDir = new File(dirPath);
	    if (!destDir.exists()) {   
	    	destDir.mkdirs();
	    }else{
	    	 // A plain file at the path is deleted so the directory can be created in its place.
	    	 if(destDir.isFile()){    //如果是文件就删除
	    		 destDir.delete();
	    	 }
	    	 destDir.mkdirs();
	    }
	}
	
	 /**
     * 获取图像储存路径
     * @return
     */
    public String getImageDir(){
        
        CreateDir(this.getSDPath()+"/SZAiport/img");
        return this.getSDPath()+"/SZAiport/img";
    } 
}
