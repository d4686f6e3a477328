/*
 * Keeps a singleton word-selection text table as java.util.Properties. getWordSelectProperties
 * loads and caches it from a file under the app path, or from a bundled asset when that file does
 * not exist yet. downloadXmlToProperties fetches the entries over SOAP, overwrites that file and
 * sets reload so the next read rebuilds the cache. xmlConvertToProperties fills the same file
 * offline by parsing a bundled XML copy of the SOAP response.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.wordselect.WordSelectWebServiceServiceSoapBinding;
import com.neusoft.szair.model.wordselect.querySearchWord;
import com.neusoft.szair.model.wordselect.querySearchWordResponse;
import com.neusoft.szair.model.wordselect.wordSelectInfoVO;
import com.neusoft.szair.model.wordselect.wordSelectResultVO;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DicDataWordSelectCtrl extends PropertiesCtrl{

	public static final String SZAIR_INFO = "SZAIR_INFO";
	public static final String REG_SECRET_PROTECT_PROTOCOL = "REG_SECRET_PROTECT_PROTOCOL";
	public static final String BOOKING_SUCCESS_INFO = "BOOKING_SUCCESS_INFO";
	public static final String SPML_PRODUCT_INFO = "SPML_PRODUCT_INFO";
	public static final String CKI_PROMPT_INFO = "CKI_PROMPT_INFO";
	public static final String FCMEAL_INFO = "FCMEAL_INFO";
	public static final String PICKUP_SPECIAL_INFO = "PICKUP_SPECIAL_INFO";
	public static final String PICKUP_SHARE_INFO = "PICKUP_SHARE_INFO";
	public static final String CKI_PROTOCOL_INFO = "CKI_PROTOCOL_INFO";
	public static final String PICKUP_INFO = "PICKUP_INFO";
	public static final String STOP_CITY_INFO = "STOP_CITY_INFO";
	public static final String TICKET_INFO = "TICKET_INFO";
	public static final String FLIHGT_ISSHARED_INFO ="FLIHGT_ISSHARED_INFO";
	public static final String DELAY_INSURANCE_INFO = "DELAY_INSURANCE_INFO";
	public static final String E_COUPON_INFO = "E_COUPON_INFO";
	
	/**
	 * Set by a successful download. It is cleared only when a rebuild replaces an already cached
	 * table.
	 */
	private boolean reload = false;
	private Properties wordProperties=null;
	private String propertiesName = "wordselect.properties";
	private String xmlName = "wordselect.xml";

	/**
	 * The holder class is initialised on the first getInstance call, so the JVM creates the
	 * instance lazily and only once, even across threads.
	 */
	private static class DicDataWordSelectCtrlHolder {
		public static DicDataWordSelectCtrl instance = new DicDataWordSelectCtrl();
	}

	private DicDataWordSelectCtrl() {

	}

	public static DicDataWordSelectCtrl getInstance() {
		
		return DicDataWordSelectCtrlHolder.instance;
	}

	@Override
	public String getPropertiesName() {
		return propertiesName;
	}
	public Properties getWordSelectProperties(){
		
		// The table is rebuilt when nothing is cached yet or a download has marked it stale. If
		// loading throws IOException, the previous table, possibly null, is kept, and the load is
		// retried on the next call.
		if (wordProperties == null || reload) {
			Properties p = new Properties();
			InputStream in = null;
			try {
				File file = new File(SOAPConstants.APP_PATH
						+ propertiesName);
				// A file written by either converter takes precedence over the bundled asset.
				if(!file.exists()){
					in = SzAirApplication.getAppContext()
							.getResources().getAssets()
							.open(SOAPConstants.DIC_PATH+propertiesName);
					p.load(in);
				}else{
					in = new FileInputStream(file);
					p.load(in);
				}
				// On a first load (wordProperties null), reload is left as it is. If a download
				// already set it, the next call loads the file again.
				if (wordProperties != null) {
					reload = false;
				}
				wordProperties = p;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return wordProperties;
	}
	
	@Override
	public String downloadXmlToProperties(final ResponseCallback<Properties> callback) {

		// The id is returned so the caller can identify this asynchronous request.
		String threadId = getThreadId();
		WordSelectWebServiceServiceSoapBinding binding = new WordSelectWebServiceServiceSoapBinding(SOAPConstants.URL_WORD_SELECT);
		
		querySearchWord _querySearchWord = new querySearchWord();
		
		AsyncClient.sendRequest(threadId, binding, "querySearchWord", new Object[] { _querySearchWord },  
				new AsyncCallback<querySearchWordResponse>() {
			@Override
			public void onProcess(querySearchWordResponse rtrn) {
				// A null exception means the server answered normally. Otherwise the server's
				// exception goes straight to the failure callback.
				if(rtrn.getexception()==null){
					try{
						wordSelectResultVO _WORD_SELECT_RESULT = rtrn._WORD_SELECT_RESULT;
						
						Properties p = new Properties();
						OutputStream fos = null;
						try {
							// A null result or list throws NullPointerException here. The catch
							// below turns it into a failure callback.
							List<wordSelectInfoVO> _WORD_SELECT_LIST = _WORD_SELECT_RESULT._WORD_SELECT_LIST;
							
							int len =_WORD_SELECT_LIST.size();
							for(int i=0;i<len;i++){
								wordSelectInfoVO wordSelectInfoVO = _WORD_SELECT_LIST.get(i);
								// A duplicate _ID keeps the last content. A null _ID or content
								// throws NullPointerException, because Properties is a Hashtable,
								// and the download fails. An empty list still writes an empty file
								// and reports success.
								p.setProperty(wordSelectInfoVO._ID, wordSelectInfoVO._RESULT_CONTENT);
							}
							fos = new FileOutputStream(SOAPConstants.APP_PATH+ propertiesName);
							p.store(fos, null);
							// Set after the file is stored and before onSuccess, so a read made
							// from inside the callback already picks up the new file.
							reload = true;
							callback.onSuccess(p);
						} catch (Exception e) {
							Tools.failureCallback(e, callback);
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}catch(Exception e){
						Tools.failureCallback(e, callback);
					}
				}else{
					Tools.failureCallback(rtrn.getexception(), callback);
				}

			}
		});


		return threadId;
	}

	@Override
	public boolean xmlConvertToProperties() {
		boolean result = false;
		InputStream is = null;
      
		try {
			is = SzAirApplication.getAppContext().getResources()
					.getAssets()
					.open(SOAPConstants.DIC_PATH+xmlName);
			// A binding without a URL is used only to obtain its response parser; no request is
			// sent.
			WordSelectWebServiceServiceSoapBinding b = new WordSelectWebServiceServiceSoapBinding(null);
			
			SOAPBinding.ResponseParser respParser = b.new ResponseParser(is);
			SOAPEnvelope env = respParser.parse();
			Iterator<Object> iterator = env.bodyElements.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				// Only the first querySearchWordResponse in the body is used; the break below
				// stops the loop after it.
				if (o != null && o instanceof querySearchWordResponse) {
					querySearchWordResponse rtrn = (querySearchWordResponse) o;
					wordSelectResultVO _WORD_SELECT_RESULT = rtrn._WORD_SELECT_RESULT;
					
					Properties p = new Properties();
					List<wordSelectInfoVO> _WORD_SELECT_LIST = _WORD_SELECT_RESULT._WORD_SELECT_LIST;
					int len =_WORD_SELECT_LIST.size();
					for(int i=0;i<len;i++){
						wordSelectInfoVO wordSelectInfoVO = _WORD_SELECT_LIST.get(i);
						p.setProperty(wordSelectInfoVO._ID, wordSelectInfoVO._RESULT_CONTENT);
					}
					
					OutputStream fos = null;
					try {
						fos = new FileOutputStream(SOAPConstants.APP_PATH
								+ propertiesName);
						p.store(fos, null);
						// Unlike the download, this does not set reload, so a table already cached
						// stays in use until something else marks it stale.
						result = true;
					} catch (Exception e) {
						// Rethrown so the outer catch prints it, and result stays false.
						throw new RuntimeException(e);
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Stays false if the asset cannot be opened, parsing fails, no response element is found,
		// or the file cannot be written.
		return result;
	}

}
