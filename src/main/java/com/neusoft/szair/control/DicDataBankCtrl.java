/*
 * Keeps an in-memory map of bank entries keyed by bank id, backed by a properties file whose
 * values are small JSON objects. getBankMap parses the file from the app directory, or from the
 * bundled assets when that file is absent, and caches the map; getBankList returns the cached
 * entries sorted by sort number. downloadXmlToProperties fetches the list from the bank SOAP
 * service, and xmlConvertToProperties parses the bundled bank.xml; both write the same properties
 * format to the app directory file. The reload flag links them: a successful download sets it, so
 * the next getBankMap call re-reads the file instead of returning the cached map.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.PropertiesCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.bank.BankListWebServiceServiceSoapBinding;
import com.neusoft.szair.model.bank.bankListResultVO;
import com.neusoft.szair.model.bank.bankListVO;
import com.neusoft.szair.model.bank.queryBankList;
import com.neusoft.szair.model.bank.queryBankListResponse;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/***
 * 银行属性对象控制器
 * 
 */
public class DicDataBankCtrl extends PropertiesCtrl{

    /**
     * getBankMap re-parses while this is true and clears it only when a map existed before the
     * parse. A download before the first load therefore leaves it set for one more re-read.
     */
    private boolean reload = false;//是否要重新加载标示
    /**
     * Null until the first successful parse; a failed parse leaves the previous value in place.
     */
    private Map<String, bankListVO> bankMap = null;
    /**
     * The same name is used to read from the app directory or the assets and to write new data, so
     * all these paths share one format.
     */
    private String propertiesName = "bank.properties";
    private String xmlName = "bank.xml";
    
    private DicDataBankCtrl (){}
    
    public static DicDataBankCtrl getInstance(){
        return DicDataBankCtrlHolder.instance;
    }
    
    private static class DicDataBankCtrlHolder{
        public static DicDataBankCtrl instance = new DicDataBankCtrl();
    }

    /**
     * 属性对象文件名
     * @return
     */
    @Override
    public String getPropertiesName(){
        return this.propertiesName;
    }
    
    /**
     * 获取列表
     * @return
     */
    public List<bankListVO> getBankList(){
        // getBankMap returns null if the first load failed, and then an empty list is returned.
        Map<String, bankListVO> bankMap = getBankMap();
        if (bankMap == null) {
            return new ArrayList<bankListVO>();
        }
        Collection<bankListVO> bankList = bankMap.values();
        List<bankListVO> list = new ArrayList<bankListVO>();
        list.addAll(bankList);
        // Sort numbers are compared as integers, so "2" comes before "10", where string order
        // would put "10" first. A non-numeric _SORT_NO throws NumberFormatException out of the
        // sort.
        Collections.sort(list, new Comparator<bankListVO>() {
            @Override
            public int compare(bankListVO arg0, bankListVO arg1) {
                Integer sort_no0 = Integer.valueOf(arg0._SORT_NO);
                Integer sort_no1 = Integer.valueOf(arg1._SORT_NO);
                return sort_no0.compareTo(sort_no1);
            }
        });
        return list;
    }
    
    /**
     * 加载属性文件
     * @return
     */
    public Map<String, bankListVO> getBankMap() {
        // 判断是否要重新加载，或者第一次加载
        if(null == bankMap || reload){
            Properties props = new Properties();
            InputStream input = null;
            try {
                // A file already written to the app directory takes priority over the bundled
                // asset copy.
                File file = new File(SOAPConstants.APP_PATH + propertiesName);
                if (!file.exists()) {
                    // 如果本地不存在属性文件时，读取assets文件里面的属性文件
                    input = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + propertiesName);
                    props.load(input);
                } else {
                    input = new FileInputStream(file);
                    props.load(input);
                }

                // 真正解析
                Map<String, bankListVO> map = new HashMap<String, bankListVO>();
                // Each value must be a JSON object with all four string keys. A missing key makes
                // getString throw JSONException, which abandons the whole parse.
                Enumeration<Object> keys = props.keys();
                while(keys.hasMoreElements()){
                    Object key = keys.nextElement();
                    String value = (String)props.get(key);
                    JSONTokener jsonParser = new JSONTokener(value);
                    JSONObject bank = (JSONObject)jsonParser.nextValue();

                    bankListVO bankVO = new bankListVO();
                    bankVO._BANK_ID = bank.getString("_BANK_ID");
                    bankVO._BANK_NAME = bank.getString("_BANK_NAME");
                    bankVO._INTERFACE_TYPE = bank.getString("_INTERFACE_TYPE");
                    bankVO._SORT_NO = bank.getString("_SORT_NO");
                    // Entries are keyed by the _BANK_ID inside the JSON value, not by the property
                    // key.
                    map.put(bankVO._BANK_ID , bankVO);
                }
                if(bankMap != null){
                    reload = false;
                }
                // The new map replaces the old one only after every entry has parsed, so a failure
                // partway through leaves the previous map in place.
                bankMap = map;
            } catch (IOException e) {
                // Nothing is rethrown: the method returns the previous map, or null if none was
                // ever loaded. The next call retries, because bankMap is still null or reload is
                // still set.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } 
        }
        return this.bankMap;
    }
    
    /**
     * 属性对象文件下载
     * @return
     */
    @Override
    public String downloadXmlToProperties(final ResponseCallback<Properties> callback){
        String threadId = getThreadId();
        BankListWebServiceServiceSoapBinding binding = new BankListWebServiceServiceSoapBinding(SOAPConstants.URL_BANK_LIST);        
        queryBankList _queryBankList = new queryBankList();
        AsyncClient.sendRequest(threadId, binding, "queryBankList", new Object[]{_queryBankList}, new AsyncCallback<queryBankListResponse>(){

            @Override
            public void onProcess(queryBankListResponse response) {
                if(response.getexception() == null){
                    try{
                        bankListResultVO _BANK_RESULT_VO = response._BANK_LIST_VO;
                        Properties props = new Properties();
                        OutputStream out = null;
                        try {
                            List<bankListVO> _BANK_LIST_VO = _BANK_RESULT_VO._BANK_LIST_VO;
                            int len = _BANK_LIST_VO.size();
                            for (int i=0; i<len ; i++) {
                                bankListVO bankListvo = _BANK_LIST_VO.get(i);
                                // The key is the bank id and the value is hand-built JSON in the
                                // format getBankMap reads. _SORT_NO is the index in the server
                                // list, so sorting restores the server's order. With a repeated
                                // id, as in [X,Y,X], the later entry replaces the earlier one and
                                // X ends with _SORT_NO 2.
                                props.setProperty(bankListvo._BANK_ID,
                                        "{\"_SORT_NO\":\"" + (i) + "\",\"_BANK_ID\":\"" + bankListvo._BANK_ID + "\",\"_BANK_NAME\":\""
                                                + bankListvo._BANK_NAME + "\",\"_INTERFACE_TYPE\":\"" + bankListvo._INTERFACE_TYPE + "\"}");
                            }
                            out = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
                            props.store(out, null);
                            // reload is set only after the file is stored, so a failed write
                            // leaves the cached map in use. The callback receives the same
                            // Properties that were written.
                            reload = true;
                            
                            callback.onSuccess(props);
                        } catch (Exception e) {
                            Tools.failureCallback(e, callback);
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch(Exception ex) {
                        Tools.failureCallback(ex, callback);
                    }
                } else {
                    Tools.failureCallback(response.getexception(), callback);
                }
            }
        });
        return threadId;
    }
    
    /**
     * xml转properties文件
     */
    @Override
    public boolean xmlConvertToProperties() {
        boolean isOk = false;
        InputStream is = null;
        try {
            is = SzAirApplication.getAppContext().getResources().getAssets().open(SOAPConstants.DIC_PATH + xmlName);
            // The binding gets no URL because it is used only to parse the bundled XML as a
            // service response. ResponseParser is an inner class, so it is created through the
            // binding instance.
            BankListWebServiceServiceSoapBinding binding = new BankListWebServiceServiceSoapBinding(null);
            SOAPBinding.ResponseParser resParser = binding.new ResponseParser(is);
            OutputStream out = null;
            // Only queryBankListResponse body elements are handled; null and other elements are
            // skipped.
            for (Object obj : resParser.parse().bodyElements) {
                if (obj == null)
                    continue;
                else if (obj instanceof queryBankListResponse) {
                    queryBankListResponse response = (queryBankListResponse) obj;
                    bankListResultVO _BANK_RESULT_VO = response._BANK_LIST_VO;
                    Properties props = new Properties();
                    List<bankListVO> _BANK_LIST_VO = _BANK_RESULT_VO._BANK_LIST_VO;
                    for (int i=0; i<_BANK_LIST_VO.size() ; i++) {
                        bankListVO bankListvo = _BANK_LIST_VO.get(i);
                        props.setProperty(bankListvo._BANK_ID,
                                "{\"_SORT_NO\":\"" + (i) + "\",\"_BANK_ID\":\"" + bankListvo._BANK_ID + "\",\"_BANK_NAME\":\""
                                        + bankListvo._BANK_NAME + "\",\"_INTERFACE_TYPE\":\"" + bankListvo._INTERFACE_TYPE + "\"}");
                    }
                    try {
                        out = new FileOutputStream(SOAPConstants.APP_PATH + propertiesName);
                        props.store(out, null);
                    } catch (Exception e) {
                        // A write failure is rethrown so it leaves the loop and reaches the outer
                        // catch, which only prints it.
                        throw new RuntimeException(e);
                    } finally {
                        if (out != null){
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // isOk becomes true once any response element is written and stays true even
                    // if a later one fails. reload is not set here, so a map already cached by
                    // getBankMap is not re-read.
                    isOk = true;                    
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Returns false when the asset cannot be opened or parsed, or when it holds no
        // queryBankListResponse.
        return isOk;
    }
}
