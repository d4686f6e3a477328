/*
 * Sends POST requests that accept JSON to a fixed media gateway root URL, and returns each
 * response body as a raw string. The constructor builds one RestTemplate that both request methods
 * reuse. Each method wraps its bean in an entity, appends its own path to the root and leaves
 * parsing to the caller.
 */
package com.neusoft.szair.media;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public final class MediaHttpClient {

				
	private String rootUrl  ="http://10.12.103.72:8085/MGW";
	
	private RestTemplate restTemplate;
	
	public MediaHttpClient() {
		this.restTemplate = new RestTemplate();
		// These converters are added to the end of the template's default list, so an earlier
		// converter that supports a type is chosen first.
		this.restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
		this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
	}

	
	/**
	 * 获取坐席信息
	 */
	public String getAgentInfo(GetAgentInfoBean body) {
		
		HttpHeaders requestHeaders = new HttpHeaders();  
        requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));  
        HttpEntity<GetAgentInfoBean> requestEntity = new HttpEntity<GetAgentInfoBean>(body,requestHeaders);
        try {
			// Any RestClientException, such as a connection failure or an error status, reaches
			// the caller unchanged. The returned body may be null when the response is empty.
			ResponseEntity<String> entity = restTemplate.exchange(rootUrl.concat("/interfaces/getAgentInfo.do"), HttpMethod.POST, requestEntity,String.class);
			return entity.getBody();
		} catch (RestClientException e) {
			throw e;
		}
	}
	
	/**
	 * 推送 接待信息
	 */
	public String toobarMessage(ToobarMessageBean body) {
		
		HttpHeaders requestHeaders = new HttpHeaders();  
        requestHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));  
        HttpEntity<ToobarMessageBean> requestEntity = new HttpEntity<ToobarMessageBean>(body,requestHeaders);
        try {
			ResponseEntity<String> entity = restTemplate.exchange(rootUrl.concat("/toobarMessage.do"), HttpMethod.POST, requestEntity,String.class);
			return entity.getBody();
		} catch (RestClientException e) {
			throw e;
		}

	}
	
}
