package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * CreateSubmissionField.
 */
@ApiModel(description = "")
public class CreateSubmissionField implements Serializable {
}
