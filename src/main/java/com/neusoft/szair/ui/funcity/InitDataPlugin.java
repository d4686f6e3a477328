/*
 * Hands a bean supplied at construction to the web page as a JSON object: Gson serialises it to
 * text, and org.json parses that text back into a JSONObject, which becomes the event data. A null
 * bean or a parse failure sets CODE_ERROR_NULL and leaves the data unset. onCreate and onDestory
 * do nothing.
 */
package com.neusoft.szair.ui.funcity;

import android.content.Context;

import com.google.gson.Gson;
import com.neusoft.szair.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class InitDataPlugin extends WebPlugin implements Session {

    private InitDataBean initDataBean;

    public InitDataPlugin(InitDataBean initDataBean) {
        this.initDataBean = initDataBean;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public ResponseEvent execute(JSONObject params) {
        ResponseEvent event = new ResponseEvent();
        if (initDataBean != null) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(initDataBean);
            Log.i("InitDataPlugin", "jsonStr  " + jsonStr);
            JSONObject jsonObject;

            try {
                // Parsing the Gson text again turns it into the org.json type the event carries
                // instead of a plain string.
                jsonObject = new JSONObject(jsonStr);
                event.setData(jsonObject);
            } catch (JSONException e) {
                event.setCode(Const.CODE_ERROR_NULL);
                e.printStackTrace();
            }
        } else {
            event.setCode(Const.CODE_ERROR_NULL);
        }
        return event;

    }

    @Override
    public void onDestory() {

    }
}
