/*
 * Wraps each backend call in one private post, which serializes the body with a shared Gson,
 * builds the full reply type from BaseModel and the call's payload type, and queues a Volley
 * request. The static queue and base URL are filled by init, so init has to run before the first
 * call. Replies are parsed off the main thread and handed to the listener, which Volley calls on
 * the main thread. Parsing failures reach the error listener instead.
 */
package io.swagger.client.api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerel.eapproval.R;

import io.swagger.client.BaseModel;
import io.swagger.client.model.ApprovallistRequest;
import io.swagger.client.model.AuthToken;
import io.swagger.client.model.BrandApproval;
import io.swagger.client.model.Attachments;
import io.swagger.client.model.BrandItem;
import io.swagger.client.model.ContractType;
import io.swagger.client.model.CountRequest;
import io.swagger.client.model.CreateSubmissionRequest;
import io.swagger.client.model.FilterData;
import io.swagger.client.model.InstitutesType;
import io.swagger.client.model.LoginRequest;
import io.swagger.client.model.ReminderRequest;
import io.swagger.client.model.Submission;
import io.swagger.client.model.SubmissionCount;
import io.swagger.client.model.SubmissionData;
import io.swagger.client.model.SubmissionDetail;
import io.swagger.client.model.SubmissionFields;
import io.swagger.client.model.SubmissionRequest;
import io.swagger.client.model.SubmissionType;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Calls of the REST backend. Each one POSTs its request as JSON to the base URL (the base_url
 * setting) plus the call's name, with the token in the Authorization header, and hands the reply,
 * parsed as BaseModel, to the listener; a failed call goes to the error listener.
 */
public class BrandApi {

  /**
   * One Gson instance is shared by all calls for bodies and replies.
   */
  private static final Gson GSON = new Gson();
  /**
   * Both fields stay null until init runs, and a call made before that fails when post adds to the
   * queue.
   */
  private static RequestQueue queue;
  private static String baseUrl;

  /**
   * Sets up the request queue; the Application calls it once at start.
   */
  public static void init(Context context) {
    // The application context keeps the queue from holding on to the calling activity.
    queue = Volley.newRequestQueue(context.getApplicationContext());
    // Calls are formed as base URL plus name with nothing between them, so the setting must end in
    // the path separator: a base ending in "/api/" gives "/api/login".
    baseUrl = context.getString(R.string.base_url);
  }

  public void login(LoginRequest body, Response.Listener<BaseModel<AuthToken>> listener, Response.ErrorListener errorListener) {
    // There is no token here, so post leaves out the Authorization header.
    post("login", null, body, AuthToken.class, listener, errorListener);
  }

  public void brands(String token, Response.Listener<BaseModel<List<BrandItem>>> listener, Response.ErrorListener errorListener) {
    // Calls without a request body send an empty map, which Gson writes as {}. List payloads need
    // a TypeToken because List.class alone loses the item type.
    post("brands", token, Collections.emptyMap(), TypeToken.getParameterized(List.class, BrandItem.class).getType(), listener, errorListener);
  }

  public void approvallist(String token, ApprovallistRequest body, Response.Listener<BaseModel<BrandApproval>> listener, Response.ErrorListener errorListener) {
    post("approvallist", token, body, BrandApproval.class, listener, errorListener);
  }

  public void submissionStatusCount(String token, CountRequest body, Response.Listener<BaseModel<SubmissionCount>> listener, Response.ErrorListener errorListener) {
    post("submissionStatusCount", token, body, SubmissionCount.class, listener, errorListener);
  }

  public void filters(String token, CountRequest body, Response.Listener<BaseModel<FilterData>> listener, Response.ErrorListener errorListener) {
    post("filters", token, body, FilterData.class, listener, errorListener);
  }

  public void submissionDetail(String token, SubmissionRequest body, Response.Listener<BaseModel<SubmissionDetail>> listener, Response.ErrorListener errorListener) {
    post("submissionDetail", token, body, SubmissionDetail.class, listener, errorListener);
  }

  public void submitApprovalStatus(String token, SubmissionRequest body, Response.Listener<BaseModel<AuthToken>> listener, Response.ErrorListener errorListener) {
    post("submitApprovalStatus", token, body, AuthToken.class, listener, errorListener);
  }

  public void submissionApprovalStatus(String token, SubmissionRequest body, Response.Listener<BaseModel<AuthToken>> listener, Response.ErrorListener errorListener) {
    post("submissionApprovalStatus", token, body, AuthToken.class, listener, errorListener);
  }

  public void setSubmissionReminderStatus(String token, ReminderRequest body, Response.Listener<BaseModel<AuthToken>> listener, Response.ErrorListener errorListener) {
    post("setSubmissionReminderStatus", token, body, AuthToken.class, listener, errorListener);
  }

  public void setSubmissionReminderLicenseeStatus(String token, ReminderRequest body, Response.Listener<BaseModel<AuthToken>> listener, Response.ErrorListener errorListener) {
    post("setSubmissionReminderLicenseeStatus", token, body, AuthToken.class, listener, errorListener);
  }

  public void submissionTypes(String token, Response.Listener<BaseModel<SubmissionType>> listener, Response.ErrorListener errorListener) {
    post("submissionTypes", token, Collections.emptyMap(), SubmissionType.class, listener, errorListener);
  }

  public void submissionTypeFields(String token, CreateSubmissionRequest body, Response.Listener<BaseModel<List<SubmissionFields>>> listener, Response.ErrorListener errorListener) {
    post("submissionTypeFields", token, body, TypeToken.getParameterized(List.class, SubmissionFields.class).getType(), listener, errorListener);
  }

  public void contractTypes(String token, CountRequest body, Response.Listener<BaseModel<List<ContractType>>> listener, Response.ErrorListener errorListener) {
    post("contractTypes", token, body, TypeToken.getParameterized(List.class, ContractType.class).getType(), listener, errorListener);
  }

  public void institutesTypes(String token, CountRequest body, Response.Listener<BaseModel<List<InstitutesType>>> listener, Response.ErrorListener errorListener) {
    post("institutesTypes", token, body, TypeToken.getParameterized(List.class, InstitutesType.class).getType(), listener, errorListener);
  }

  public void savedSubmissions(String token, CountRequest body, Response.Listener<BaseModel<List<SubmissionData>>> listener, Response.ErrorListener errorListener) {
    post("savedSubmissions", token, body, TypeToken.getParameterized(List.class, SubmissionData.class).getType(), listener, errorListener);
  }

  public void submission(String token, SubmissionRequest body, Response.Listener<BaseModel<Submission>> listener, Response.ErrorListener errorListener) {
    post("submission", token, body, Submission.class, listener, errorListener);
  }

  public void saveSubmission(String token, CreateSubmissionRequest body, Response.Listener<BaseModel<Integer>> listener, Response.ErrorListener errorListener) {
    // The payload is a single number.
    post("saveSubmission", token, body, Integer.class, listener, errorListener);
  }

  public void deleteAttachment(String token, Attachments body, Response.Listener<BaseModel<Object>> listener, Response.ErrorListener errorListener) {
    // The payload type is Object, so whatever the server puts there is read without a fixed shape.
    post("deleteAttachment", token, body, Object.class, listener, errorListener);
  }

  private <T> void post(String path, final String token, Object body, Type type,
                        Response.Listener<BaseModel<T>> listener, Response.ErrorListener errorListener) {
    // For example, brands passes List<BrandItem> and gets BaseModel<List<BrandItem>>, which tells
    // Gson the payload's exact type.
    final Type replyType = TypeToken.getParameterized(BaseModel.class, type).getType();
    JsonRequest<BaseModel<T>> request = new JsonRequest<BaseModel<T>>(
        JsonRequest.Method.POST, baseUrl + path, GSON.toJson(body), listener, errorListener) {
      @Override
      public Map<String, String> getHeaders() {
        // An empty header map means no Authorization header, as for login. Otherwise the token
        // goes out as a Bearer value.
        return token == null ? Collections.<String, String>emptyMap()
            : Collections.singletonMap("Authorization", "Bearer " + token);
      }

      @Override
      protected Response<BaseModel<T>> parseNetworkResponse(NetworkResponse response) {
        try {
          // The body is read as UTF-8 whatever the response headers say. The status is not checked
          // here, so a reply carrying an error status still reaches the listener.
          BaseModel<T> model = GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), replyType);
          return Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
          return Response.error(new ParseError(e));
        }
      }
    };
    // Replies are not kept in Volley's cache, so each call goes to the server.
    request.setShouldCache(false);
    // Adding the request to the queue starts the call. The method returns at once, and the result
    // arrives through the listeners.
    queue.add(request);
  }
}
