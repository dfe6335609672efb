package com.entity;

/**
 * @Description 类描述 发布回答的结果信息
 */
public class PublishAnswerResultInfo {

    public String answer_id;
    public ApiShareInfo share_info;
}
