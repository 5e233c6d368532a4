package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * A file attached to a submission.
 */
@ApiModel(description = "")
public class Attachments implements Serializable {

  @SerializedName("attachmentId")
  private Integer attachmentId = null;

  @ApiModelProperty("attachmentId.")
  public Integer getAttachmentId() {
    return attachmentId;
  }

  public void setAttachmentId(Integer attachmentId) {
    this.attachmentId = attachmentId;
  }
}
