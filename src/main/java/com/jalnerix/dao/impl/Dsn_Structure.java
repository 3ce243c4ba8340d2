/*
 * Maps one row of the dsn_structure table to an object whose column names double as JSON property
 * names, and lets the same object serve as a query condition. Each setter stores its value and
 * records the matching Field as a changed column on the instance's Where, so setting a column
 * through its setter is what marks it. PremiumCalc fills a few columns this way and passes the
 * object to findOne or findAll. checkValue runs apart from the setters and tests required columns
 * and length limits, while the nested Field enum ties each Java property to its column and builds
 * Sort orders from the column.
 */
package com.jalnerix.dao.impl;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalnerix.msg.Return;
import com.jalnerix.repository.AbsModel;
import com.jalnerix.repository.ModelField;
import com.jalnerix.repository.group.GroupBy;
import com.jalnerix.repository.where.Where;
import com.jalnerix.util.string.StrUtil;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.data.domain.Sort;

/**
 * Built with true and then filled through setters, an instance serves as the example passed to the
 * repository's findOne or findAll in PremiumCalc.
 */
@Entity
@Table(name = "dsn_structure")
public class Dsn_Structure extends AbsModel {

	@Column(name = "config_type")
	@JsonProperty("config_type")
	private java.lang.String configType;

	/**
	 * The only Integer column; checkValue accepts null here and otherwise requires StrUtil.isNum
	 * to pass.
	 */
	@Column(name = "display_order")
	@JsonProperty("display_order")
	private java.lang.Integer displayOrder;

	@Column(name = "is_master")
	@JsonProperty("is_master")
	private java.lang.String isMaster;

	@Column(name = "node_code")
	@JsonProperty("node_code")
	private java.lang.String nodeCode;

	@Column(name = "node_name")
	@JsonProperty("node_name")
	private java.lang.String nodeName;

	@Column(name = "node_no")
	@JsonProperty("node_no")
	private java.lang.String nodeNo;

	/**
	 * PremiumCalc.queryAttr reads this as a prefix, matching rows whose node_seq starts with this
	 * value; checkValue requires it and caps it at 256 characters.
	 */
	@Column(name = "node_seq")
	@JsonProperty("node_seq")
	private java.lang.String nodeSeq;

	@Column(name = "node_type")
	@JsonProperty("node_type")
	private java.lang.String nodeType;

	@Column(name = "patch_memo")
	@JsonProperty("patch_memo")
	private java.lang.String patchMemo;

	@Column(name = "relate_field")
	@JsonProperty("relate_field")
	private java.lang.String relateField;

	@Column(name = "relate_fk")
	@JsonProperty("relate_fk")
	private java.lang.String relateFk;

	/**
	 * PremiumCalc.queryRate puts this value into the FROM clause, so it must name a table the
	 * productDataSource repository can read; capped at 32 characters.
	 */
	@Column(name = "relate_tab")
	@JsonProperty("relate_tab")
	private java.lang.String relateTab;

	/**
	 * Holds the nodeNo of the parent row: PremiumCalc walks down the tree by using one node's
	 * nodeNo as the upNode of the next query.
	 */
	@Column(name = "up_node")
	@JsonProperty("up_node")
	private java.lang.String upNode;

	public Dsn_Structure() {
		super();
	}

	/**
	 * The flag goes straight to AbsModel; PremiumCalc always passes true when it builds query
	 * examples.
	 */
	public Dsn_Structure(boolean appendWhere) {
		super(appendWhere);
	}

	/**
	 * Runs every check in turn without stopping at the first failure and reports each one through
	 * ret.setFailMsg; how several messages combine is decided by Return. Lengths come from
	 * String.length() on the StrUtil.trimStr result, not the raw field, so each Chinese character
	 * counts as one: a 40-character nodeNo yields a message ending in [40]位.
	 */
	public Return checkValue() {
		Return ret = new Return();

		String config_type = StrUtil.trimStr(configType);
		if (config_type.length() > 8) {
			ret.setFailMsg("[config：配置/使用同时 use：仅使用时 新增扩展属性组时需要维护此值。 新增属性时，根据上级节点类型自动赋值。]不能超过[8]位，实际为["
					+ config_type.length() + "]位");
		}
		if (!StrUtil.isNull(displayOrder) && !StrUtil.isNum(displayOrder)) {
			ret.setFailMsg("[]必须为数字，实际为[" + displayOrder + "]");
		}
		String is_master = StrUtil.trimStr(isMaster);
		if (is_master.length() > 32) {
			ret.setFailMsg("[]不能超过[32]位，实际为[" + is_master.length() + "]位");
		}
		String node_code = StrUtil.trimStr(nodeCode);
		if (node_code.length() > 32) {
			ret.setFailMsg("[属性组使用时使用。]不能超过[32]位，实际为[" + node_code.length() + "]位");
		}
		// The required columns are nodeName, nodeNo, nodeSeq, nodeType and upNode, each tested
		// with StrUtil.isNull; the other columns only have length limits.
		if (StrUtil.isNull(nodeName)) {
			ret.setFailMsg("[]不能为空");
		}
		String node_name = StrUtil.trimStr(nodeName);
		if (node_name.length() > 256) {
			ret.setFailMsg("[]不能超过[256]位，实际为[" + node_name.length() + "]位");
		}
		if (StrUtil.isNull(nodeNo)) {
			ret.setFailMsg("[系统自动生成的8位uuid]不能为空");
		}
		String node_no = StrUtil.trimStr(nodeNo);
		if (node_no.length() > 32) {
			ret.setFailMsg("[系统自动生成的8位uuid]不能超过[32]位，实际为[" + node_no.length() + "]位");
		}
		if (StrUtil.isNull(nodeSeq)) {
			ret.setFailMsg(
					"[保存树的各级上级节点，以及自身节点，上级节点变化后，此节点也发生变化。 需要考虑一个节点公用多个上级的情况。]不能为空");
		}
		String node_seq = StrUtil.trimStr(nodeSeq);
		if (node_seq.length() > 256) {
			ret.setFailMsg(
					"[保存树的各级上级节点，以及自身节点，上级节点变化后，此节点也发生变化。 需要考虑一个节点公用多个上级的情况。]不能超过[256]位，实际为["
							+ node_seq.length() + "]位");
		}
		if (StrUtil.isNull(nodeType)) {
			ret.setFailMsg("[基础属性分类(系统生成) 基础属性 扩展属性 规则节点(系统生成) 规则分类节点(系统生成) 规则]不能为空");
		}
		String node_type = StrUtil.trimStr(nodeType);
		if (node_type.length() > 16) {
			ret.setFailMsg("[基础属性分类(系统生成) 基础属性 扩展属性 规则节点(系统生成) 规则分类节点(系统生成) 规则]不能超过[16]位，实际为["
					+ node_type.length() + "]位");
		}
		String patch_memo = StrUtil.trimStr(patchMemo);
		if (patch_memo.length() > 1024) {
			ret.setFailMsg("[]不能超过[1024]位，实际为[" + patch_memo.length() + "]位");
		}
		String relate_field = StrUtil.trimStr(relateField);
		if (relate_field.length() > 32) {
			ret.setFailMsg("[]不能超过[32]位，实际为[" + relate_field.length() + "]位");
		}
		String relate_fk = StrUtil.trimStr(relateFk);
		if (relate_fk.length() > 32) {
			ret.setFailMsg("[问卷或问题的relate_field]不能超过[32]位，实际为[" + relate_fk.length() + "]位");
		}
		String relate_tab = StrUtil.trimStr(relateTab);
		if (relate_tab.length() > 32) {
			ret.setFailMsg("[问卷/问题]不能超过[32]位，实际为[" + relate_tab.length() + "]位");
		}
		if (StrUtil.isNull(upNode)) {
			ret.setFailMsg("[]不能为空");
		}
		String up_node = StrUtil.trimStr(upNode);
		if (up_node.length() > 32) {
			ret.setFailMsg("[]不能超过[32]位，实际为[" + up_node.length() + "]位");
		}

		return ret;
	}

	public void setConfigType(java.lang.String configType) {
		// Storing the value is paired with registering Field.config_type as a changed column on
		// the Where; every setter below repeats this pair, so assigning a field directly skips the
		// registration.
		this.configType = configType;
		where().setChangeColumn(Field.config_type);
	}

	public java.lang.String getConfigType() {
		return this.configType;
	}

	public void setDisplayOrder(java.lang.Integer displayOrder) {
		this.displayOrder = displayOrder;
		where().setChangeColumn(Field.display_order);
	}

	public java.lang.Integer getDisplayOrder() {
		return this.displayOrder;
	}

	public void setIsMaster(java.lang.String isMaster) {
		this.isMaster = isMaster;
		where().setChangeColumn(Field.is_master);
	}

	public java.lang.String getIsMaster() {
		return this.isMaster;
	}

	public void setNodeCode(java.lang.String nodeCode) {
		this.nodeCode = nodeCode;
		where().setChangeColumn(Field.node_code);
	}

	public java.lang.String getNodeCode() {
		return this.nodeCode;
	}

	public void setNodeName(java.lang.String nodeName) {
		this.nodeName = nodeName;
		where().setChangeColumn(Field.node_name);
	}

	public java.lang.String getNodeName() {
		return this.nodeName;
	}

	public void setNodeNo(java.lang.String nodeNo) {
		this.nodeNo = nodeNo;
		where().setChangeColumn(Field.node_no);
	}

	public java.lang.String getNodeNo() {
		return this.nodeNo;
	}

	public void setNodeSeq(java.lang.String nodeSeq) {
		this.nodeSeq = nodeSeq;
		where().setChangeColumn(Field.node_seq);
	}

	public java.lang.String getNodeSeq() {
		return this.nodeSeq;
	}

	public void setNodeType(java.lang.String nodeType) {
		this.nodeType = nodeType;
		where().setChangeColumn(Field.node_type);
	}

	public java.lang.String getNodeType() {
		return this.nodeType;
	}

	public void setPatchMemo(java.lang.String patchMemo) {
		this.patchMemo = patchMemo;
		where().setChangeColumn(Field.patch_memo);
	}

	public java.lang.String getPatchMemo() {
		return this.patchMemo;
	}

	public void setRelateField(java.lang.String relateField) {
		this.relateField = relateField;
		where().setChangeColumn(Field.relate_field);
	}

	public java.lang.String getRelateField() {
		return this.relateField;
	}

	public void setRelateFk(java.lang.String relateFk) {
		this.relateFk = relateFk;
		where().setChangeColumn(Field.relate_fk);
	}

	public java.lang.String getRelateFk() {
		return this.relateFk;
	}

	public void setRelateTab(java.lang.String relateTab) {
		this.relateTab = relateTab;
		where().setChangeColumn(Field.relate_tab);
	}

	public java.lang.String getRelateTab() {
		return this.relateTab;
	}

	public void setUpNode(java.lang.String upNode) {
		this.upNode = upNode;
		where().setChangeColumn(Field.up_node);
	}

	public java.lang.String getUpNode() {
		return this.upNode;
	}

	@Transient
	private Where<Field> where = Where.getInstance(Field.class, this);

	public Where<Field> where() {
		return this.where;
	}

	@Transient
	private GroupBy<Field> groupby = GroupBy.getInstance(Field.class);

	public GroupBy<Field> groupBy() {
		return groupby;
	}

	/**
	 * Lists the thirteen columns declared here plus serno, crt_date, mdf_date, crt_user, mdf_user
	 * and data_flag, none of which has a field in this class; each constant pairs a camel-case
	 * property with a snake-case column.
	 */
	public static enum Field implements ModelField {

		config_type("configType", "config_type"), display_order("displayOrder", "display_order"), is_master(
				"isMaster", "is_master"), node_code("nodeCode", "node_code"), node_name("nodeName", "node_name"), node_no(
						"nodeNo", "node_no"), node_seq("nodeSeq", "node_seq"), node_type("nodeType",
						"node_type"), patch_memo("patchMemo", "patch_memo"), relate_field("relateField",
								"relate_field"), relate_fk("relateFk", "relate_fk"), relate_tab("relateTab",
										"relate_tab"), up_node("upNode", "up_node"), serno("serno",
												"serno"), crt_date("crtDate", "crt_date"), mdf_date("mdfDate",
														"mdf_date"), crt_user("crtUser", "crt_user"), mdf_user(
																"mdfUser", "mdf_user"), data_flag("dataFlag",
																		"data_flag");

		private String property = "";
		private String column = "";

		private Field(String property, String column) {
			this.property = property;
			this.column = column;
		}

		/**
		 * Returns the property name rather than the column, so node_no prints as nodeNo; use
		 * column() wherever SQL names are needed.
		 */
		public String toString() {
			return property;
		}

		/**
		 * Sort orders use the column name: Field.node_no.asc() sorts ascending on node_no, and
		 * desc() sorts the same column descending.
		 */
		public Sort.Order asc() {
			return new Sort.Order(Sort.Direction.ASC, column());
		}

		public Sort.Order desc() {
			return new Sort.Order(Sort.Direction.DESC, column());
		}

		public String property() {
			return this.property;
		}

		public String column() {
			return this.column;
		}

	}
}
