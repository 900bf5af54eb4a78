package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The answer to an upload: the stored attachments, each with the URL it is served at.
 */
public class AttachmentsData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The stored attachments sit one level down, under data.attachment, not directly in data.
     */
    public static class DataBean {
        private List<AttachmentBean> attachment;

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }
    }

    /**
     * Of each stored attachment only the URL it is served at is kept.
     */
    public static class AttachmentBean {
        private String public_url;

        public String getPublic_url() {
            return public_url;
        }
    }
}
