/*
 * Holds a brand's submission counts as Gson reads them from the count reply, one field per key.
 * Each count is a Double, so a whole number such as 13 reads as 13.0 and turns into the text
 * "13.0" if converted directly. A missing key leaves its field null, and unboxing that to a double
 * throws a NullPointerException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Number of a brand's submissions in total and in each status.
 */
@ApiModel(description = "")
public class SubmissionCount implements Serializable {

  /**
   * total comes from its own key rather than being summed from the other counts here, so it need
   * not equal their sum.
   */
  @SerializedName("total")
  private Double total = null;

  @SerializedName("awaitingApproval")
  private Double awaitingApproval = null;

  @SerializedName("approved")
  private Double approved = null;

  @SerializedName("rejected")
  private Double rejected = null;

  @SerializedName("cancelled")
  private Double cancelled = null;

  @SerializedName("onHold")
  private Double onHold = null;

  @SerializedName("awaiting")
  private Double awaiting = null;

  public Double getTotal() { return total; }
  public void setTotal(Double total) { this.total = total; }
  public Double getAwaitingApproval() { return awaitingApproval; }
  public void setAwaitingApproval(Double awaitingApproval) { this.awaitingApproval = awaitingApproval; }
  public Double getApproved() { return approved; }
  public void setApproved(Double approved) { this.approved = approved; }
  public Double getRejected() { return rejected; }
  public void setRejected(Double rejected) { this.rejected = rejected; }
  public Double getCancelled() { return cancelled; }
  public void setCancelled(Double cancelled) { this.cancelled = cancelled; }
  public Double getOnHold() { return onHold; }
  public void setOnHold(Double onHold) { this.onHold = onHold; }
  public Double getAwaiting() { return awaiting; }
  public void setAwaiting(Double awaiting) { this.awaiting = awaiting; }
}
