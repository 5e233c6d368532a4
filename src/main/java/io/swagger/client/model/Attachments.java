/*
 * Holds one file's server id and name, read and written by Gson under the keys shown.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A file attached to a submission.
 */
@ApiModel(description = "")
public class Attachments implements Serializable {

  /**
   * This is null for a file that is only picked and not yet uploaded by a save. deleteAttachment
   * sends only this id.
   */
  @SerializedName("attachmentId")
  private Integer attachmentId = null;

  @SerializedName("actualFileName")
  private String actualFileName = null;

  public Integer getAttachmentId() { return attachmentId; }
  public void setAttachmentId(Integer attachmentId) { this.attachmentId = attachmentId; }
  public String getActualFileName() { return actualFileName; }
  public void setActualFileName(String actualFileName) { this.actualFileName = actualFileName; }
}
