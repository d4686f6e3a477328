package com.neusoft.szair.media;

/** Request body of getAgentInfo (sent as JSON). */
public class GetAgentInfoBean {
}
