// Stands in for the TabLogReg backend (socket.io at SOCKET_URL with path /api/socket.io, HTTP at
// BASE_URL) for runs and tests on this machine. Plain HTTP on 127.0.0.1; answers from data/*.json
// and its in-memory state.
//   node server.js --port N     (0 = a free port); prints "LISTENING <port>" on stdout when ready.
// HTTP: GET  .../api/<version>/company/logo/<file>, .../company/background/<file>, /tickets/<guestId>.pdf
//       POST /push/<event>[?device=CODE]  emergencyActivateClient | emergencyDeactivateClient |
//            updateCompany (JSON body: fields merged into the company, null removes one) |
//            printTicket[&guest=ID] | newToken | socketError&code=N | disconnect
//       POST /reset  reloads data/*.json and forgets all state
const http = require('http');
const fs = require('fs');
const path = require('path');

const DATA = path.join(__dirname, 'data');
const argPort = process.argv.indexOf('--port');
const PORT = argPort > 0 ? Number(process.argv[argPort + 1]) : 0;

// The error codes the app knows (model/error/ErrorHandler.kt)
const ERRORS = {
  2001: 'Guest does not exist', 2002: 'Invitation code required', 2003: 'Invitation is not for today',
  2004: 'Guest already checked in', 2008: 'Invitation is for another site', 3001: 'Missing token',
  3002: 'Device is in use', 3003: 'Invalid token', 3004: 'Token banned'
};

let state;
function load() {
  const read = (name) => JSON.parse(fs.readFileSync(path.join(DATA, name + '.json'), 'utf8'));
  state = {
    company: read('company').company,
    devices: read('devices').devices.map((d) => ({ ...d, printer: null })),
    hosts: read('hosts').hosts,
    invitations: read('invitations').invitations,
    guests: [], // walk-in registrations: { guest, hostId, companyId, comment, arrived }
    nextGuestId: 1000,
    emergency: false,
    lastTicketGuest: null
  };
}
load();

const siteIds = () => [state.company.id, ...(state.company.companies || []).map((c) => c.id)];
const hostById = (id) => state.hosts.find((h) => h.id === id) || null;
// Host text from the registration form: "First Last" or "Last First", any case
const hostByName = (text) => {
  const t = String(text || '').trim().toLowerCase().replace(/\s+/g, ' ');
  return state.hosts.find((h) => [h.firstName + ' ' + h.lastName, h.lastName + ' ' + h.firstName]
    .some((n) => n.toLowerCase() === t)) || null;
};
const allGuests = () => [...state.invitations, ...state.guests];
const guestById = (id) => allGuests().find((g) => g.guest.id === Number(id));
const guestResponse = (g) => ({ host: hostById(g.hostId), guest: g.guest });
const parse = (data) => (typeof data === 'string' ? JSON.parse(data) : data || {});

const server = http.createServer(handleHttp);
const io = require('socket.io')(server, { path: '/api/socket.io', serveClient: false });

function fail(socket, code) {
  console.error(`-> socketError ${code}`);
  socket.emit('socketError', { code, error: ERRORS[code] || 'Error' });
}

function emitTicket(socket, device, g) {
  state.lastTicketGuest = g.guest.id;
  const host = socket.handshake.headers.host;
  socket.emit('printTicket', { pdf: `http://${host}/tickets/${g.guest.id}.pdf`, regAppToken: device.token });
}

io.on('connection', (socket) => {
  const code = String(socket.handshake.query.regAppToken || '');
  const dev = () => state.devices.find((d) => d.code === code); // looked up each time: POST /reset renews state
  const device = dev();
  console.error(`connection regAppToken=${code}`);
  // A refused socket gets its error at once and again for every event it sends (the app may not listen yet)
  const refused = !code ? 3001 : !device ? 3003 : device.banned ? 3001 : 0; // the app logs out on 3001 and tells of the banned token
  if (refused) { fail(socket, refused); return socket.use(() => fail(socket, refused)); }

  socket.join('devices');
  socket.join('device:' + device.code);
  socket.emit('deviceActivated', { regAppToken: device.code });
  socket.emit('newToken', device.token);
  socket.emit('actualTokenForClient', device.token);
  if (state.emergency) socket.emit('emergencyActivateClient', { companyId: state.company.id });

  const on = (event, handler) => socket.on(event, (data) => {
    console.error(`<- ${event} ${data === undefined ? '' : JSON.stringify(data)}`);
    try { handler(parse(data)); } catch (e) { console.error(e); }
  });

  on('getActualCompanyv3', () => socket.emit('actualCompany', state.company));

  on('registerGuest', (d) => {
    const host = hostByName(d.host);
    const g = {
      guest: { id: state.nextGuestId++, firstName: d.firstName, lastName: d.lastName, companyName: d.representedCompany || null,
        completedRegistration: true, acceptedAgreements: true },
      hostId: host ? host.id : null, companyId: d.companyId || state.company.id, comment: d.comment || '', arrived: true
    };
    state.guests.push(g);
    socket.emit('registerGuestSuccess', guestResponse(g));
    if (dev().printer) emitTicket(socket, dev(), g);
  });

  on('guestQRRegistration', (d) => {
    const g = guestById(d.id);
    if (!g) return fail(socket, 2001);
    const host = hostByName(d.host);
    Object.assign(g.guest, { firstName: d.firstName, lastName: d.lastName, companyName: d.representedCompany || null, completedRegistration: true });
    if (host) g.hostId = host.id;
    if (d.companyId) g.companyId = d.companyId;
    g.comment = d.comment || '';
    g.arrived = g.guest.acceptedAgreements;
    socket.emit('registerGuestSuccess', guestResponse(g));
    if (dev().printer) emitTicket(socket, dev(), g);
  });

  on('checkInGuestv2', (d) => {
    if (!d.code) return fail(socket, 2002);
    const g = state.invitations.find((i) => i.code === d.code);
    if (!g) return fail(socket, 2001);
    if (!siteIds().includes(g.companyId)) return fail(socket, 2008);
    if (g.dayOffset !== 0) return fail(socket, 2003);
    if (g.arrived) return fail(socket, 2004);
    g.arrived = g.guest.completedRegistration && g.guest.acceptedAgreements;
    socket.emit('checkInGuestSuccess', guestResponse(g));
  });

  on('guestTermsAccepted', (d) => {
    const g = guestById(d.id);
    if (!g) return fail(socket, 2001);
    g.guest.acceptedAgreements = true;
    g.arrived = g.guest.completedRegistration;
    socket.emit('guestTermsAcceptedSuccess', guestResponse(g));
  });

  on('connectPrinterv3', (d) => { dev().printer = d.unique_id || null; });
  on('disconnectPrinterv3', () => { dev().printer = null; });
});

// The ticket PDF for one guest: a single label-sized page with the guest, company and host
function ticketPdf(g) {
  const host = hostById(g.hostId);
  const lines = ['VISITOR', `${g.guest.firstName} ${g.guest.lastName}`, g.guest.companyName || '',
    host ? `Host: ${host.firstName} ${host.lastName}` : '', new Date().toISOString().slice(0, 10)];
  const esc = (s) => s.replace(/[^\x20-\xff]/g, '?').replace(/[\\()]/g, (m) => '\\' + m);
  const text = 'BT /F1 12 Tf 16 TL 12 250 Td ' + lines.map((l) => `(${esc(l)}) Tj T*`).join(' ') + ' ET';
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 176 283] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${Buffer.byteLength(text, 'latin1')} >>\nstream\n${text}\nendstream`,
    '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>'];
  let out = '%PDF-1.4\n';
  const offsets = objs.map((o, i) => { const at = Buffer.byteLength(out, 'latin1'); out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
  const xref = Buffer.byteLength(out, 'latin1');
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n` + offsets.map((o) => String(o).padStart(10, '0') + ' 00000 n \n').join('') +
    `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
  return Buffer.from(out, 'latin1');
}

function push(event, device, query, body) {
  const room = device ? 'device:' + device : 'devices';
  const emit = (name, payload) => io.to(room).emit(name, payload);
  const sockets = Object.values(io.sockets.connected).filter((s) => s.rooms[room]);
  const devices = state.devices.filter((d) => (device ? d.code === device : true));
  switch (event) {
    case 'emergencyActivateClient':
    case 'emergencyDeactivateClient':
      state.emergency = event === 'emergencyActivateClient';
      emit(event, { companyId: state.company.id });
      return { companyId: state.company.id };
    case 'updateCompany':
      for (const [k, v] of Object.entries(body || {})) { if (v === null) delete state.company[k]; else state.company[k] = v; }
      emit(event, state.company);
      return state.company;
    case 'printTicket': {
      const g = guestById(query.get('guest') || state.lastTicketGuest || state.invitations[0].guest.id);
      if (!g) return null;
      sockets.forEach((s) => emitTicket(s, state.devices.find((d) => s.rooms['device:' + d.code]), g));
      return { guest: g.guest.id };
    }
    case 'newToken':
      devices.forEach((d) => {
        d.token = 'tok-' + d.code.toLowerCase() + '-' + Math.random().toString(16).slice(2, 8);
        io.to('device:' + d.code).emit('newToken', d.token);
        io.to('device:' + d.code).emit('actualTokenForClient', d.token);
      });
      return devices.map((d) => ({ code: d.code, token: d.token }));
    case 'socketError': {
      const code = Number(query.get('code'));
      emit('socketError', { code, error: ERRORS[code] || 'Error' });
      return { code };
    }
    case 'disconnect':
      sockets.forEach((s) => s.disconnect(true));
      return { disconnected: sockets.length };
    default:
      return null;
  }
}

function handleHttp(req, res) {
  const url = new URL(req.url, 'http://127.0.0.1');
  const send = (status, body, type = 'application/json') => {
    res.writeHead(status, { 'Content-Type': type });
    res.end(type === 'application/json' ? JSON.stringify(body) : body);
  };
  console.error(`HTTP ${req.method} ${url.pathname}${url.search}`);
  let m;
  if (req.method === 'GET' && (m = url.pathname.match(/\/api\/[^/]+\/company\/(logo|background)\/([^/]+\.png)$/))) {
    return fs.readFile(path.join(DATA, path.basename(m[2])), (err, buf) => (err ? send(404, { error: 'not found' }) : send(200, buf, 'image/png')));
  }
  if (req.method === 'GET' && (m = url.pathname.match(/^\/tickets\/(\d+)\.pdf$/))) {
    const g = guestById(m[1]);
    return g ? send(200, ticketPdf(g), 'application/pdf') : send(404, { error: 'not found' });
  }
  if (req.method === 'POST' && url.pathname === '/reset') { load(); return send(200, { reset: true }); }
  if (req.method === 'POST' && (m = url.pathname.match(/^\/push\/(\w+)$/))) {
    let raw = '';
    req.on('data', (c) => { raw += c; });
    return req.on('end', () => {
      let body;
      try { body = raw ? JSON.parse(raw) : null; } catch (e) { return send(400, { error: 'body is not JSON' }); }
      const payload = push(m[1], url.searchParams.get('device'), url.searchParams, body);
      return payload === null ? send(404, { error: 'unknown event or guest' }) : send(200, { event: m[1], payload });
    });
  }
  return send(404, { error: 'not found' });
}

server.listen(PORT, '127.0.0.1', () => console.log(`LISTENING ${server.address().port}`));
