/*
 * Saves a user's trip list to a per-user file using Java serialization and reads it back in two
 * sort orders. The save method deletes any old file and writes the whole object.
 * getSearchFullchannelResultVOByUserid reads it and returns null when the file is missing or
 * reading fails; errors are only printed. The two UseBy readers load through that method and sort
 * _FULL_CHANNEL in place by first-leg departure date, each in its own order.
 */
package com.neusoft.szair.util;

import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.soap.SOAPConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CacheUtil {
	
	//保存我的航程
	public static void saveSearchFullchannelResultVO(String userid,searchFullchannelResultVO mResultVO){
		// The path is APP_PATH plus userid plus ".obj"; for example, userid "u1" gives APP_PATH +
		// "u1.obj".
		File file = new File(SOAPConstants.APP_PATH+userid+".obj");
		if (file.exists() && file.isFile()) {
			// The old file is removed first so createNewFile makes a fresh one. Any failure while
			// saving is printed and swallowed, and the caller is not told.
			file.delete();
		}
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try{
			file.createNewFile();
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			// The object and everything it references must be Serializable; otherwise
			// NotSerializableException, an IOException, is caught here and a partial file can be
			// left behind that later reads fail on.
			oos.writeObject(mResultVO);
			
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			try {
				if(oos!=null){
					// Closing the object stream first flushes its buffer into fos before fos is
					// closed.
					oos.close();
				}
				if(fos!=null){
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	

	/**
	 * 首页使用
	 * @param userId
	 * @return
	 */
	public static searchFullchannelResultVO getSearchFullchannelResultVOUseByHomePage(String userId){
		
		searchFullchannelResultVO mFullchannelResultVO = getSearchFullchannelResultVOByUserid(userId);
		if(mFullchannelResultVO != null){
			List<fullchannelVO> fullchannelVOList = mFullchannelResultVO._FULL_CHANNEL;
			// Lists with zero or one entry are returned unsorted.
			if(null != fullchannelVOList && fullchannelVOList.size() >1){
				Collections.sort(fullchannelVOList,new Comparator<fullchannelVO>() {

					@Override
					public int compare(fullchannelVO lhs, fullchannelVO rhs) {

						Date date1 = DateUtils.toDate(DateUtils.getDisplayDate(lhs._FST_LEG_DPT_DT),"yyyy-MM-dd");
						Date date2 = DateUtils.toDate(DateUtils.getDisplayDate(rhs._FST_LEG_DPT_DT),"yyyy-MM-dd");
						Date currentDate = new Date();
						// A date that fails to parse comes back null and sorts after every valid
						// date; two nulls compare as equal.
						if(date1 == null || date2 == null){
							return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
						}
						
						// 优先展示未飞的 早飞的放前面
						if(date1.after(currentDate) && date2.after(currentDate)){
							return date1.compareTo(date2);
						}else if(date1.before(currentDate) && date2.before(currentDate)){
							return date2.compareTo(date1);
						}else {
							return date2.compareTo(date1);
						}
					}
				});
			}
			
		}
		// The list is sorted in place on an object freshly read from the file, so the file on disk
		// keeps its order.
		return mFullchannelResultVO;
	}
	
	/**
	 * 我的飞行使用
	 * @param userId
	 * @return
	 */
	public static searchFullchannelResultVO getSearchFullchannelResultVOUseByMyFly(String userId){
		
		searchFullchannelResultVO mFullchannelResultVO = getSearchFullchannelResultVOByUserid(userId);
		if(mFullchannelResultVO != null){
			List<fullchannelVO> fullchannelVOList = mFullchannelResultVO._FULL_CHANNEL;
			if(null != fullchannelVOList && fullchannelVOList.size() >1){
				Collections.sort(fullchannelVOList,new Comparator<fullchannelVO>() {
					@Override
					public int compare(fullchannelVO lhs, fullchannelVO rhs) {

						Date date1 = DateUtils.toDate(DateUtils.getDisplayDate(lhs._FST_LEG_DPT_DT),"yyyy-MM-dd");
						Date date2 = DateUtils.toDate(DateUtils.getDisplayDate(rhs._FST_LEG_DPT_DT),"yyyy-MM-dd");
						// Nulls are handled the same way; valid dates are sorted latest first with
						// no split at today.
						if(date1 == null || date2 == null){
							return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
						}
						// 优先展示未飞的
						return date2.compareTo(date1);
					}
				});
			}
			
		}
		return mFullchannelResultVO;
	}	
	
	/**
	 * 根据userid拿出对应缓存中的数据
	 * @param userid
	 * @return
	 */
	public static searchFullchannelResultVO getSearchFullchannelResultVOByUserid(String userid){
		searchFullchannelResultVO result = null;
		File file = new File(SOAPConstants.APP_PATH+userid+".obj");
		FileInputStream fis=null;
		ObjectInputStream ois = null;
		try{
			// A missing file returns null without raising an exception.
			if(file.exists() && file.isFile()){
				fis = new FileInputStream(file);
				ois = new ObjectInputStream(fis);
				result = (searchFullchannelResultVO) (ois.readObject());
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}catch(ClassNotFoundException e){
			e.printStackTrace();
		}finally{
			try{
				if(ois!=null){
					ois.close();
				}
				if(fis!=null){
					fis.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return result;
	}

}
