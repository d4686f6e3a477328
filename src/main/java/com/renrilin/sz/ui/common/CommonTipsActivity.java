/*
 * Shows a text tip whose content is looked up by a key passed in the intent, with an optional
 * custom title. onCreate reads the three extras, sets the title, falling back to a default string
 * when none is given, and starts loading. requestApi fetches the content for the key and onResult
 * formats it into the text view.
 */
package com.renrilin.sz.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.ResultModel;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

/**
 * CommonTipsActivity
 * 
 */
public class CommonTipsActivity extends StLoadableActivity {
	public static String Extra_KEY="extra_key";
	public static String Extra_TITLE="extra_title";
	public static String Extra_SPACE="extra_space";
	
	/**
	 * Empty strings mean not provided; an empty key makes requestApi return null, so nothing is
	 * shown.
	 */
	String mkey="";
	String mTitle="";
	String mSpace="";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_activity);
        
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_KEY)){
        	mkey = getIntent().getStringExtra(Extra_KEY);
        }
        
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_TITLE)){
        	mTitle = getIntent().getStringExtra(Extra_TITLE);
        }
        
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_SPACE)){
        	mSpace = getIntent().getStringExtra(Extra_SPACE);
        }
        
        if("".equals(mTitle)){
        	UiUtil.customeTitle(this,getText(R.string.common_tips).toString());
        }else{
        	UiUtil.customeTitle(this,mTitle);
        }
        startThread();
    }

	/* (non-Javadoc)
	 * @see com.fenvavik.widget.StLoadableActivity#onResult(com.fenvavik.types.StBaseType)
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		if(baseType!=null){
			ResultModel obj=(ResultModel) baseType;
			TextView tv=(TextView) findViewById(R.id.textView_tips);
			String str=obj.getResultInfo();
			
			if(str!=null){
				// Both '|' and ';' become line breaks, so 'a|b;c' shows as three lines, and a
				// leading space string from resources is prepended.
				str=str.replace("|", "\n").replace(";", "\n");
				
				str=new StringBuilder().append(getText(R.string.common_space).toString()).append(str).toString();
				tv.setText(str);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.fenvavik.widget.StLoadableActivity#requestApi()
	 */
	@Override
	public StBaseType requestApi() throws Exception {
		ResultModel obj=new ResultModel();
		
		if(!"".equals(mkey)){
			obj.setResultInfo(VersionManagement.getInstance().getContentString(this, mkey));
		}else{
			obj=null;
		}
		
		return obj;
	}
	
}
