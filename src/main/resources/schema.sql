CREATE TABLE IF NOT EXISTS dsn_structure (
  node_no VARCHAR(32) PRIMARY KEY,
  up_node VARCHAR(32),
  node_code VARCHAR(32),
  node_name VARCHAR(256),
  node_seq VARCHAR(256),
  node_type VARCHAR(16),
  config_type VARCHAR(8),
  display_order INT,
  is_master VARCHAR(32),
  patch_memo VARCHAR(1024),
  relate_field VARCHAR(32),
  relate_fk VARCHAR(32),
  relate_tab VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS dsn_biz_attribute (
  biz_uuid VARCHAR(32),
  attr_no VARCHAR(32),
  display_order INT
);

CREATE TABLE IF NOT EXISTS ipb_l_cashval (
  pol_code VARCHAR(16),
  sex VARCHAR(2),
  appl_age INT,
  moneyin_dur VARCHAR(8),
  insur_dur VARCHAR(8),
  ann_draw_age VARCHAR(8),
  ann_draw_year VARCHAR(8),
  ann_itrvl VARCHAR(8),
  insur_year DECIMAL(8, 0),
  cashvalue DECIMAL(16, 4),
  cash_std_unit DECIMAL(16, 4)
);

CREATE TABLE IF NOT EXISTS ipb_l_reserve (
  pol_code VARCHAR(16),
  sub_pol_id VARCHAR(16),
  sex VARCHAR(2),
  appl_age INT,
  moneyin_dur VARCHAR(8),
  insur_dur VARCHAR(8),
  insur_year INT,
  ann_draw_age VARCHAR(8),
  reserve DECIMAL(16, 4)
);

CREATE TABLE IF NOT EXISTS ipb_l_surcharge_rate (
  pol_code VARCHAR(16),
  sub_pol_id VARCHAR(16),
  moneyin_dur VARCHAR(8),
  pay_begin_year INT,
  to_moneyin_year INT,
  charge_rate DECIMAL(8, 4),
  comm_rate DECIMAL(8, 4)
);

CREATE TABLE IF NOT EXISTS ipb_un_riskins_rate (
  pol_code VARCHAR(16),
  sex VARCHAR(2),
  appl_age INT,
  premium DECIMAL(16, 4)
);
