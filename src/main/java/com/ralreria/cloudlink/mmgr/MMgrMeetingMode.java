/*
 * Implements the meeting-management operations as HTTP calls through OkGo against the server
 * address held by CommonData. Each method fills an MMgrUrls template, builds a JSON body where one
 * is needed, and executes the request asynchronously under the shared TAG. Queries parse an
 * LzyResponse and hand its data to the callback. Commands parse a SimpleResponse whose flag
 * decides between onSuccess and onError. Transport failures reach the callback as the HTTP status
 * with the exception's message, and no state is kept between calls.
 */
package com.ralreria.cloudlink.mmgr;

import com.ralreria.cloudlink.mmgr.bean.CallNumToMeetingId;
import com.ralreria.cloudlink.mmgr.bean.MMgrMeetingBean;
import com.ralreria.cloudlink.mmgr.bean.MMgrParticipant;
import com.ralreria.commonlib.data.callback.InfoCallback;
import com.ralreria.commonlib.data.callback.JsonCallback;
import com.ralreria.commonlib.data.callback.model.LzyResponse;
import com.ralreria.commonlib.data.callback.model.Page;
import com.ralreria.commonlib.data.callback.model.SimpleResponse;
import com.ralreria.commonlib.data.common.CommonData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve overlapping calls; each call's result arrives only
 * through its own callback.
 */
public class MMgrMeetingMode implements IMMgrMeetingMode {
    @Override
    public void getMeetingIdFromCallNumber(String callNumber, InfoCallback<CallNumToMeetingId> callback) {
        // The server address is placed directly before "pcms/", so it must already end with a path
        // separator; callNumber goes into the query string as given, since String.format does no
        // URL encoding.
        String url = String.format(MMgrUrls.UCAP_GET_MEETING_ID_BY_CALL_NUMBER, CommonData.getInstance().getServerAddress(), callNumber);
        GetRequest<LzyResponse<CallNumToMeetingId>> getRequest = OkGo.<LzyResponse<CallNumToMeetingId>>get(url).tag(TAG);
        getRequest.execute(new JsonCallback<LzyResponse<CallNumToMeetingId>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallNumToMeetingId>> response) {
                // Forwards the parsed data as is; the body's flag is not consulted here.
                LzyResponse<CallNumToMeetingId> result = response.body();
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(Response<LzyResponse<CallNumToMeetingId>> response) {
                // JsonCallback's own error handling runs first, then the caller is told.
                super.onError(response);
                int errorCode;
                String msg = response.getException().getMessage();
                int code = response.code();
                // A missing meeting is recognised by its message alone: a failure whose message
                // equals MEETING_NO_EXIT becomes code 10005 whatever the status, while any other
                // failure keeps response.code().
                if (MEETING_NO_EXIT.equals(msg)) {
                    errorCode = MEETING_NO_EXIST;
                } else {
                    errorCode = code;
                }
                // The original message is passed in both branches, so the server text survives
                // even when the code is remapped.
                callback.onError(errorCode, response.getException().getMessage());
            }
        });
    }


    @Override
    public void getMeetingDetailById(String meetingId, InfoCallback<MMgrMeetingBean> callback) {
        // Fills the meeting id into the path; the template fixes status=1 in the query.
        String url = String.format(MMgrUrls.UCAP_GET_MEETING_DETAIL_BY_ID, CommonData.getInstance().getServerAddress(), meetingId);
        GetRequest<LzyResponse<MMgrMeetingBean>> getRequest = OkGo.<LzyResponse<MMgrMeetingBean>>get(url).tag(TAG);
        getRequest.execute(new JsonCallback<LzyResponse<MMgrMeetingBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MMgrMeetingBean>> response) {
                LzyResponse<MMgrMeetingBean> result = response.body();
                callback.onSuccess(result.data);
            }

            @Override
            public void onError(Response<LzyResponse<MMgrMeetingBean>> response) {
                super.onError(response);
                // Reports the HTTP status, since a transport failure has no parsed body whose flag
                // could be used.
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void addTerminal(String meetingId, String account) {
        // Fills two path slots: the meeting id, then the account being added.
        String url = String.format(MMgrUrls.UCAP_ADD_TERMINAL, CommonData.getInstance().getServerAddress(), meetingId, account);
        JSONObject jsonObj = new JSONObject();
        // The body carries only an empty groupIds; a JSONException is just printed and the request
        // is still sent.
        try {
            jsonObj.put("groupIds", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<SimpleResponse> postRequest = OkGo.<SimpleResponse>post(url).tag(TAG);
        // Success is ignored and onError is not overridden, so a failure gets only JsonCallback's
        // default handling and the caller, having passed no callback, is never told.
        postRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
            }
        });
    }


    @Override
    public void extendedMeeting(String meetingId, int hours, int minutes, InfoCallback<Integer> callback) {
        String url = String.format(MMgrUrls.UCAP_EXTENDED_MEETING, CommonData.getInstance().getServerAddress(), meetingId);
        JSONObject jsonObj = new JSONObject();
        // Example: hours 1 and minutes 30 give {"hours":1,"minutes":30}; the values are not
        // checked, so zero or negative ones reach the server unchanged.
        try {
            jsonObj.put("hours", hours);
            jsonObj.put("minutes", minutes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PutRequest<SimpleResponse> putRequest = OkGo.<SimpleResponse>put(url).tag(TAG);
        putRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                // A flag of 0 means success, and that 0 is what onSuccess receives; any other flag
                // goes to onError with the flag as the code and the server's msg, a rule every
                // command method below repeats.
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }

            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void endMeeting(String meetingId, InfoCallback<Integer> callback) {
        // Ends the meeting with a DELETE that has no body, sent to the conference's control
        // resource.
        String url = String.format(MMgrUrls.UCAP_END_MEETING, CommonData.getInstance().getServerAddress(), meetingId);
        DeleteRequest<SimpleResponse> deleteRequest = OkGo.<SimpleResponse>delete(url).tag(TAG);
        deleteRequest.execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }
            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void requestChairman(String meetingId, String hostAccount, String hostPassword, InfoCallback<Integer> callback) {
        // Posts the host credentials to the meeting's applyHost resource.
        String url = String.format(MMgrUrls.UCAP_REQUEST_CHAIRMAN, CommonData.getInstance().getServerAddress(), meetingId);
        JSONObject jsonObj = new JSONObject();
        try {
            // The password travels in the JSON body, not in the URL.
            jsonObj.put("hostAccount", hostAccount);
            jsonObj.put("hostPassword", hostPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<SimpleResponse> postRequest = OkGo.<SimpleResponse>post(url).tag(TAG);
        postRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }
            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void releaseChairman(String meetingId, InfoCallback<Integer> callback) {
        // Reuses the applyHost URL of requestChairman; only the body differs.
        String url = String.format(MMgrUrls.UCAP_REQUEST_CHAIRMAN, CommonData.getInstance().getServerAddress(), meetingId);
        JSONObject jsonObj = new JSONObject();
        try {
            // Both fields are sent as empty strings rather than left out.
            jsonObj.put("hostAccount", "");
            jsonObj.put("hostPassword", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<SimpleResponse> postRequest = OkGo.<SimpleResponse>post(url).tag(TAG);
        postRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }

            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void getParticipants(String meetingId, InfoCallback<Page<MMgrParticipant>> callback) {
        // The terminal slot is filled with "all", and the template fixes pageSize=10000 and
        // currentPage=1, so a single page of at most 10000 participants is requested.
        String url = String.format(MMgrUrls.UCAP_GET_PARTICIPANTS_LIST, CommonData.getInstance().getServerAddress(), meetingId, "all");
        GetRequest<LzyResponse<Page<MMgrParticipant>>> getRequest = OkGo.<LzyResponse<Page<MMgrParticipant>>>get(url).tag(TAG);
        getRequest.execute(new JsonCallback<LzyResponse<Page<MMgrParticipant>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Page<MMgrParticipant>>> response) {
                // A successful response with null data is turned into an error carrying the body's
                // flag and a fixed message, so onSuccess never receives null.
                if (response.body().data != null) {
                    callback.onSuccess(response.body().data);
                } else {
                    callback.onError(response.body().flag, "数据异常，错误原因：list数据为null");
                }
            }

            @Override
            public void onError(Response<LzyResponse<Page<MMgrParticipant>>> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void manageParticipantConnection(String meetingId, String participantId, boolean connection, InfoCallback<Integer> callback) {
        // Targets one terminal, chosen by participantId, within the meeting.
        String url = String.format(MMgrUrls.UCAP_MANAGE_PARTICIPANT_CONNECTION, CommonData.getInstance().getServerAddress(), meetingId, participantId);
        JSONObject jsonObj = new JSONObject();
        try {
            // true sends action "connect", false sends "disconnect".
            jsonObj.put("action",connection?"connect":"disconnect");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PutRequest<SimpleResponse> putRequest = OkGo.<SimpleResponse>put(url).tag(TAG);
        putRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }
            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void participantDelete(String meetingId, String participantId,InfoCallback<Integer> callback) {
        String url = String.format(MMgrUrls.UCAP_PARTICIPANT_DELETE, CommonData.getInstance().getServerAddress(), meetingId, participantId);
        // Unlike the other methods, the body is turned into a String before it is passed to
        // upJson.
        String jsonObj = null;
        try {
            JSONObject data = new JSONObject();
            data.put("groupIds","");
            jsonObj=data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same path as addTerminal; the DELETE method is what makes this a removal, and the body
        // again carries an empty groupIds.
        DeleteRequest<SimpleResponse> deleteRequest = OkGo.<SimpleResponse>delete(url).tag(TAG);
        deleteRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }

            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void participantMute(String meetingId, String participantId,boolean mute, boolean isAllMute, InfoCallback<Integer> callback) {
        // With isAllMute true the terminal segment becomes "all" and participantId is ignored;
        // e.g. mute true with isAllMute true sends {"action":"mute"} to .../terminal/all/audio/v4.
        String url = String.format(MMgrUrls.UCAP_PARTICIPANT_MUTE, CommonData.getInstance().getServerAddress(), meetingId, isAllMute?"all":participantId);
        JSONObject jsonObj = new JSONObject();
        try {
            // true sends "mute", false "unmute".
            jsonObj.put("action", mute?"mute":"unmute");
        } catch (JSONException e) {
            e.printStackTrace();
        }
       PutRequest<SimpleResponse> putRequest = OkGo.<SimpleResponse>put(url).tag(TAG);
       putRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
           @Override
           public void onSuccess(Response<SimpleResponse> response) {
               if (response.body().flag == 0) {
                   callback.onSuccess(response.body().flag);
               } else {
                   callback.onError(response.body().flag, response.body().msg);
               }
           }
           @Override
           public void onError(Response<SimpleResponse> response) {
               super.onError(response);
               callback.onError(response.code(), response.getException().getMessage());
           }
       });
    }

    @Override
    public void participantBroadcast(String meetingId, String participantId, boolean isBroadcast, InfoCallback<Integer> callback) {
        String url = String.format(MMgrUrls.UCAP_PARTICIPANT_BROADCAST, CommonData.getInstance().getServerAddress(), meetingId, participantId);
        JSONObject jsonObj = new JSONObject();
        try {
            // sceneType is sent as the string "7" when isBroadcast is true and "2" otherwise, not
            // as a number.
            jsonObj.put("sceneType",isBroadcast?"7":"2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a POST to the terminal's broadcast resource.
        PostRequest<SimpleResponse> postRequest = OkGo.<SimpleResponse>post(url).tag(TAG);
        postRequest.upJson(jsonObj).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                if (response.body().flag == 0) {
                    callback.onSuccess(response.body().flag);
                } else {
                    callback.onError(response.body().flag, response.body().msg);
                }
            }
            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                callback.onError(response.code(), response.getException().getMessage());
            }
        });
    }

    @Override
    public void updateVMRInfo(String accountId, String chairPassword, String guestPassword, InfoCallback<Integer> callback) {
        // Only the server address is formatted in; the account is named by accountId in the body.
        String url = String.format(MMgrUrls.UCAP_UPDATE_VMR_INFO,  CommonData.getInstance().getServerAddress());
        // Built with fastjson, whose put declares no checked exception, so no try/catch is needed;
        // it is serialised with toJSONString before upload.
        com.alibaba.fastjson.JSONObject pam = new com.alibaba.fastjson.JSONObject();
        pam.put("accountId",accountId);
        pam.put("chairPassword",chairPassword);
        pam.put("guestPassword",guestPassword);

        PostRequest<SimpleResponse> postRequest = OkGo.<SimpleResponse>post(url).tag(TAG);
        postRequest.upJson(pam.toJSONString()).execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                // The one method that accepts a null callback: the request still runs and its
                // result is dropped.
                if(callback!=null) {
                    if (response.body().flag == 0) {
                        callback.onSuccess(response.body().flag);
                    } else {
                        callback.onError(response.body().flag, response.body().msg);
                    }
                }
            }

            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                // Same null guard on the failure path.
                if(callback!=null) {
                    callback.onError(response.code(), response.getException().getMessage());
                }
            }
        });
    }
}
